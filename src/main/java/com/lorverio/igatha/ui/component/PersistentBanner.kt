/*
 * Draws a full-width banner bar with a message at the start and a text action button at the end,
 * colored by the caller or by fixed default colors rather than the theme's color scheme.
 */
package com.lorverio.igatha.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PersistentBanner(
    message: String,
    actionLabel: String,
    onActionClick: () -> Unit,
    surfaceColor: Color = Color(0xFF323232),
    messageColor: Color = Color.White,
    actionTextColor: Color = Color(0xFFBB86FC),
) {
    // The background color fills the whole width because the 16dp/8dp inset is applied inside, on
    // the Row, not on the Surface.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        color = surfaceColor,
    ) {
        // SpaceBetween pushes the message to the left edge and the button to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = message,
                color = messageColor,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The banner keeps no state and never hides itself; a click only invokes
            // onActionClick, so removing the banner is up to the caller.
            TextButton(onClick = onActionClick) {
                Text(
                    text = actionLabel,
                    color = actionTextColor,
                )
            }
        }
    }
}
