package com.lorverio.igatha.ui.view

import androidx.compose.runtime.Composable

import com.lorverio.igatha.model.Device

import java.util.Date
import java.util.UUID

// Preview content with two sample devices.
internal val contentViewPreviewBody: @Composable () -> Unit = {
    val devices = arrayOf(
        Device(
          UUID.randomUUID(),
          -75.0,
          Date(),
        ),
        Device(
          UUID.randomUUID(),
          -85.0,
          Date(),
        )
      )
    ContentView(
      true,
      false,
      devices.asList(),
      null,
      {},
      {},
      {},
      {},
      {},
    )
}
