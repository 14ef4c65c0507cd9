package com.lorverio.igatha.ui.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas created once and shared by the device detail view.
object `ComposableSingletons$DeviceDetailViewKt` {
  /**
   * Each entry is created once on first access and then reused. False marks it untracked, which
   * fits because no body here captures state.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1115974404,
      false, deviceDetailsTitle) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-703949499,
      false, deviceDetailsBackIcon) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1542132828,
      false, deviceDetailViewPreviewBody) as Function2<Composer, Int, Unit>
}
