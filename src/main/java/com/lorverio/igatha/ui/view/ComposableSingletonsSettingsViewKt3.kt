package com.lorverio.igatha.ui.view

import androidx.compose.runtime.Composable

// Preview content with the setting switched on.
internal val settingsViewPreviewBody: @Composable () -> Unit = {
    SettingsView(
      true,
      {},
      {},
    )
}
