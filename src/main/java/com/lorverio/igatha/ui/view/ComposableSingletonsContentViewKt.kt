package com.lorverio.igatha.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas created once and shared by the content view.
object `ComposableSingletons$ContentViewKt` {
  /**
   * Built once on first access and reused. False marks it untracked, which fits because its body
   * captures no state.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(655756107,
      false, emptyTitle) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(694657629,
      false, settingsIcon) as Function2<Composer, Int, Unit>

  /**
   * Row-scoped content takes RowScope as a receiver, so the cast is to Function3 rather than
   * Function2.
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
   * Wraps the preview body, which makes fresh random device IDs each time it is composed.
   */
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-1815789778,
      false, contentViewPreviewBody) as Function2<Composer, Int, Unit>
}
