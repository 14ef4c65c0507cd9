/*
 * Shows nearby devices as one scrollable, surface-coloured list inside a single Section with a
 * fixed header and explanatory footer. An empty list shows a placeholder message in place of rows.
 * Otherwise each device becomes a row separated by inset dividers. Taps are passed to the caller
 * along with the tapped device. A preview renders the list with sample devices.
 */
package com.lorverio.igatha.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorverio.igatha.model.Device
import com.lorverio.igatha.ui.component.Section
import com.lorverio.igatha.ui.theme.IgathaTheme
import java.util.Date
import java.util.UUID

@Composable
fun DeviceListView(
    devices: List<Device>,
    onDeviceClick: (Device) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainer)
    ) {
        // The whole section is one LazyColumn item, so all rows are composed together rather than
        // lazily. The LazyColumn mainly supplies scrolling and the background.
        item {
            Section(
                header = "People seeking help",
                footer = "Note: Distance is approximate and varies " +
                    "due to signal fluctuations. It is for general " +
                    "guidance only. Proximity scanning requires " +
                    "location on Android 11 or lower.",
            ) {
                // An empty list still shows the header and footer, with only the row area replaced
                // by the message.
                if (devices.isEmpty()) {
                    Text(
                        text = "No devices found nearby.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // Each row's click lambda captures its own device, so the callback receives
                    // exactly the tapped entry.
                    devices.forEachIndexed { index, device ->
                        DeviceRowView(
                            device = device,
                            onClick = { onDeviceClick(device) }
                        )
                        // Divider between rows only, not after the last one.
                        if (index < devices.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                color = MaterialTheme.colorScheme.outlineVariant,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DeviceListViewPreview() {
    // Random ids differ on each preview render. Only the second entry passes a Date.
    val mockDevices = listOf(
        Device(UUID.randomUUID(), -40.0),
        Device(UUID.randomUUID(), -60.0, Date(System.currentTimeMillis() - 600_000)), // 10 mins ago
        Device(UUID.randomUUID(), -75.0),
        Device(UUID.randomUUID(), -85.0),
    )

    // The theme wrapper makes the MaterialTheme colours resolve to the app's scheme.
    IgathaTheme {
        DeviceListView(
            devices = mockDevices,
            onDeviceClick = {},
        )
    }
}
