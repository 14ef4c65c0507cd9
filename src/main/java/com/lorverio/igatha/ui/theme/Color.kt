package com.lorverio.igatha.ui.theme

import androidx.compose.ui.graphics.Color

val RedLight = Color(0xFFC62828)
val PinkLight = Color(0xFFAD1457)
val PurpleLight = Color(0xFF6A1B9A)
