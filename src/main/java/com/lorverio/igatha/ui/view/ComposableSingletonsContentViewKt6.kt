package com.lorverio.igatha.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The message states both effects: broadcasting location and sounding a loud siren.
 */
internal val sosConfirmationText: @Composable () -> Unit = {
    Text(
      text = "This will broadcast your location and start a loud siren.",
    )
}
