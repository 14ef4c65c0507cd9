package com.lorverio.igatha.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The auto-mirrored arrow flips in right-to-left layouts. The description labels it for
 * accessibility.
 */
internal val deviceDetailsBackIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Sharp.ArrowBack,
      contentDescription = "Go back",
    )
}
