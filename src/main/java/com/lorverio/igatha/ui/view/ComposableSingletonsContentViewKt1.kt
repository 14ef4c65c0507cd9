package com.lorverio.igatha.ui.view

import androidx.compose.runtime.Composable

/**
 * Empty body: wherever this slot is used, it composes nothing.
 */
internal val emptyTitle: @Composable () -> Unit = {
}
