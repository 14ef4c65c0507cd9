package com.lorverio.igatha.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Takes a RowScope receiver so it can fill slots that lay children in a row.
 */
internal val yesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Yes",
    )
}
