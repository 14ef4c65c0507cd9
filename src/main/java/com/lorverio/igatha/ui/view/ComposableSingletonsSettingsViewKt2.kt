package com.lorverio.igatha.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Auto-mirrored so the back arrow points the right way in right-to-left layouts.
 */
internal val settingsBackIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Sharp.ArrowBack,
      contentDescription = "Go back",
    )
}
