package com.lorverio.igatha.ui.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas created once and shared by the settings view.
object `ComposableSingletons$SettingsViewKt` {
  /**
   * Entries are built lazily on first access and shared afterwards. False leaves them untracked,
   * since none of the bodies reads or captures state.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(174500743,
      false, settingsTitle) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1806316122,
      false, settingsBackIcon) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(618053212,
      false, settingsViewPreviewBody) as Function2<Composer, Int, Unit>
}
