/*
 * Groups three named colors, each defaulting to its matching Light color value.
 */
package com.lorverio.igatha.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorScheme(
  val red: Color = RedLight,
  val pink: Color = PinkLight,
  val purple: Color = PurpleLight,
)
