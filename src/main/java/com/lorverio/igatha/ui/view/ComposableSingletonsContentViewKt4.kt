package com.lorverio.igatha.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Also needs the RowScope receiver, matching its Function3 entry in the shared object.
 */
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Cancel",
    )
}
