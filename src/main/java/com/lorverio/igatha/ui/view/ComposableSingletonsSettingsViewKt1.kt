package com.lorverio.igatha.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static title text, the same on every composition, so it is shared.
 */
internal val settingsTitle: @Composable () -> Unit = {
    Text(
      text = "Settings",
    )
}
