/*
 * Holds fixed pieces of a content screen (an empty title, a settings icon, two button labels, a
 * confirmation title and message, and a preview) as composable lambda instances that are built
 * once and reused. Each body is a top-level property below. The object passes each body to
 * composableLambdaInstance with a fixed integer key and tracking turned off, then casts the result
 * to the plain function type the caller invokes. Its fields are set up the first time the object
 * is accessed.
 */
package com.lorverio.igatha.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lorverio.igatha.model.Device
import java.util.Date
import java.util.UUID

// Composable lambdas created once and shared by the content view.
object `ComposableSingletons$ContentViewKt` {
  /**
   * A body with no receiver becomes Function2 of Composer and Int. Here the body is empty, so
   * whatever slot it fills draws nothing.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(655756107,
      false, emptyTitle) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(694657629,
      false, settingsIcon) as Function2<Composer, Int, Unit>

  /**
   * This is Function3 with RowScope first because the label runs with a RowScope receiver, which
   * matches a row-based content slot such as a button's.
   */
  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(1424884143, false,
        yesButtonLabel) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(-527665811, false,
        cancelButtonLabel) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-278357432,
      false, sosConfirmationTitle) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(892851239,
      false, sosConfirmationText) as Function2<Composer, Int, Unit>

  /**
   * The preview body builds its devices without remember, so each recomposition gives them new
   * random ids and the current time. Its five trailing empty lambdas make every callback a no-op.
   */
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-1815789778,
      false, contentViewPreviewBody) as Function2<Composer, Int, Unit>
}

internal val emptyTitle: @Composable () -> Unit = {
}

/**
 * The content description is the label accessibility services read for this icon.
 */
internal val settingsIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Settings,
      contentDescription = "Settings",
    )
}

internal val yesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Yes",
    )
}

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Cancel",
    )
}

internal val sosConfirmationTitle: @Composable () -> Unit = {
    Text(
      text = "Are you sure?",
    )
}

internal val sosConfirmationText: @Composable () -> Unit = {
    Text(
      text = "This will broadcast your location and start a loud siren.",
    )
}

// Preview content with two sample devices.
internal val contentViewPreviewBody: @Composable () -> Unit = {
    val devices = listOf(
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
      devices,
      null,
      {},
      {},
      {},
      {},
      {},
    )
}
