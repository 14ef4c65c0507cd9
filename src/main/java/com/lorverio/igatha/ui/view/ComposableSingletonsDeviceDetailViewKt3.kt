package com.lorverio.igatha.ui.view

import androidx.compose.runtime.Composable

import com.lorverio.igatha.model.Device

import java.util.UUID

// Preview content with a sample device.
internal val deviceDetailViewPreviewBody: @Composable () -> Unit = {
    val device = Device(
        UUID.randomUUID(),
        -40.0,
      )
    DeviceDetailView(device) {}
}
