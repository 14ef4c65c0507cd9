/*
 * Renders one tappable list row for a nearby device, showing a person icon, the device's short
 * name, its estimated distance and a trailing arrow. DeviceRowView dims the whole row when the
 * device's last sighting is older than a fixed window and forwards taps to the caller's onClick.
 * The preview function builds a sample device and shows the row inside the app theme.
 */
package com.lorverio.igatha.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorverio.igatha.model.Device
import com.lorverio.igatha.ui.theme.IgathaTheme

import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The stale cutoff is now minus 300,000 ms, so a device last seen six minutes ago renders at 0.4
 * alpha. It is only re-evaluated when this composable recomposes.
 */
@Composable
fun DeviceRowView(
    device: Device,
    onClick: () -> Unit = {},
) {

    // A device is considered stale if it hasn't been seen for 5 minutes.
    val isStale = device.lastSeen < Date(System.currentTimeMillis() - 5 * 60 * 1000)

    // Because clickable comes before padding, the 16dp padding is part of the tap target. Alpha is
    // applied last and fades every child together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp)
            .alpha(if (isStale) 0.4f else 1.0f),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The background is drawn before the inner padding, so the circle fills all 40dp and the
        // glyph is inset to 30dp.
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = "Device Icon",
            modifier = Modifier
                .size(40.dp)
                .background(MaterialTheme.colorScheme.secondary, CircleShape)
                .padding(5.dp),
            tint = MaterialTheme.colorScheme.onSecondary,
        )

        // This is used to separate the icon from the content.
        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f gives this column all leftover width, which pushes the arrow icon to the row's
        // trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = device.shortName,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // The distance is rounded to one decimal using the default locale, so 3.27 shows as
            // "3.3 meters away", or with a comma in some locales.
            Text(
                text = String.format(Locale.getDefault(), "%.1f meters away", device.estimateDistance()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace,
            )
        }

        Icon(
            imageVector = Icons.AutoMirrored.Sharp.KeyboardArrowRight,
            contentDescription = "See device details",
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun DeviceRowViewPreview() {
    // The sample device uses a random id and an rssi of -60.
    val previewDevice = Device(
        id = UUID.randomUUID(),
        rssi = -60.0,
    )

    IgathaTheme {
        DeviceRowView(
            device = previewDevice,
        )
    }
}
