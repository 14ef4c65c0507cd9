/*
 * Defines fixed-text composable lambdas for thank-you and error messages, to be passed as content
 * slots.
 */
package com.lorverio.igatha.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * RowScope receiver fits Material3 button content slots; primary color is read at composition.
 */
internal val doneButtonLabel: @Composable RowScope.() -> Unit =
  @Composable { Text(text = "Done",color = MaterialTheme.colorScheme.primary) }

internal val thankYouTitle: @Composable () -> Unit =
  @Composable { Text(text = "Thank you!") }

internal val thankYouMessage: @Composable () -> Unit =
  @Composable { Text(text = "Your feedback helps us improve Igatha.") }

/**
 * Same button-slot shape as the Done label.
 */
internal val okButtonLabel: @Composable RowScope.() -> Unit =
  @Composable { Text(text = "OK",color = MaterialTheme.colorScheme.primary) }

internal val errorTitle: @Composable () -> Unit =
  @Composable { Text(text = "Error") }
