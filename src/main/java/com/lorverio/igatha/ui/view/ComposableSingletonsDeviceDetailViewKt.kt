/*
 * Holds the device detail screen's fixed title text, back-arrow icon and a preview as composable
 * lambda instances that are built once and reused. The object passes each top-level body to
 * composableLambdaInstance with a fixed key and tracking off. It casts each result to Function2 of
 * Composer and Int, the shape of a slot with no receiver.
 */
package com.lorverio.igatha.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lorverio.igatha.model.Device
import java.util.UUID

// Composable lambdas created once and shared by the device detail view.
object `ComposableSingletons$DeviceDetailViewKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1115974404,
      false, deviceDetailsTitle) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-703949499,
      false, deviceDetailsBackIcon) as Function2<Composer, Int, Unit>

  /**
   * The preview device gets only an id and a number, so Device's defaults fill in the rest. A new
   * random id is made on each recomposition, and the trailing empty lambda is a no-op callback.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1542132828,
      false, deviceDetailViewPreviewBody) as Function2<Composer, Int, Unit>
}

internal val deviceDetailsTitle: @Composable () -> Unit = {
    Text(
      text = "Device Details",
    )
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts.
 */
internal val deviceDetailsBackIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Sharp.ArrowBack,
      contentDescription = "Go back",
    )
}

// Preview content with a sample device.
internal val deviceDetailViewPreviewBody: @Composable () -> Unit = {
    val device = Device(
        UUID.randomUUID(),
        -40.0,
      )
    DeviceDetailView(device) {}
}
