package com.lorverio.igatha.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Plain text with no receiver, so it fits a Function2 slot.
 */
internal val sosConfirmationTitle: @Composable () -> Unit = {
    Text(
      text = "Are you sure?",
    )
}
