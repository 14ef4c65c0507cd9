package com.lorverio.igatha.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static title text that holds no state, so one shared instance fits.
 */
internal val deviceDetailsTitle: @Composable () -> Unit = {
    Text(
      text = "Device Details",
    )
}
