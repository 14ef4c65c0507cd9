package com.lorverio.igatha.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorverio.igatha.model.Device
import com.lorverio.igatha.ui.component.PersistentBanner
import com.lorverio.igatha.ui.theme.IgathaTheme

/**
 * The main screen: the SOS button and the people nearby seeking help, or the details of the
 * selected one. Composable lambdas here must capture something: the shared ones live in
 * ComposableSingletons$ContentViewKt and the values it wraps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentView(
    isSOSAvailable: Boolean,
    isSOSActive: Boolean,
    devices: List<Device>,
    selectedDevice: Device?,
    onStartSOS: () -> Unit,
    onStopSOS: () -> Unit,
    onDeviceClick: (Device) -> Unit,
    onDeviceDismiss: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    if (selectedDevice != null) {
        DeviceDetailView(selectedDevice, onDeviceDismiss)
        return
    }

    var isConfirming by remember { mutableStateOf(false) }
    val sosTextStyle = MaterialTheme.typography.headlineMedium

    Scaffold(
        topBar = {
            TopAppBar(
                title = emptyTitle,
                actions = { IconButton(onClick = onSettingsClick, content = settingsIcon) },
            )
        },
        bottomBar = {
            if (isSOSActive) {
                PersistentBanner(message = "SOS is active", actionLabel = "Stop", onActionClick = onStopSOS)
            }
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            Button(
                onClick = { isConfirming = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(72.dp),
                enabled = isSOSAvailable && !isSOSActive,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) {
                Text(text = "SOS", style = sosTextStyle)
            }
            DeviceListView(devices, onDeviceClick)
        }
    }

    if (isConfirming) {
        AlertDialog(
            onDismissRequest = { isConfirming = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        isConfirming = false
                        onStartSOS()
                    },
                    content = yesButtonLabel,
                )
            },
            dismissButton = {
                TextButton(onClick = { isConfirming = false }, content = cancelButtonLabel)
            },
            title = sosConfirmationTitle,
            text = sosConfirmationText,
        )
    }
}

@ThemePreview
@Composable
fun ContentViewPreview() {
    IgathaTheme(content = contentViewPreviewBody)
}
