/*
 * Holds the settings screen's title, back-arrow icon and a preview as composable lambda instances
 * that are built once on first access and reused. Each top-level body is wrapped by
 * composableLambdaInstance with tracking off and cast to Function2 of Composer and Int for slots
 * with no receiver.
 */
package com.lorverio.igatha.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas created once and shared by the settings view.
object `ComposableSingletons$SettingsViewKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(174500743,
      false, settingsTitle) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1806316122,
      false, settingsBackIcon) as Function2<Composer, Int, Unit>

  /**
   * The preview's two empty lambdas make its callbacks no-ops, so interacting with it changes
   * nothing.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(618053212,
      false, settingsViewPreviewBody) as Function2<Composer, Int, Unit>
}

internal val settingsTitle: @Composable () -> Unit = {
    Text(
      text = "Settings",
    )
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts, and its content description labels it
 * for accessibility services.
 */
internal val settingsBackIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Sharp.ArrowBack,
      contentDescription = "Go back",
    )
}

// Preview content with the setting switched on.
internal val settingsViewPreviewBody: @Composable () -> Unit = {
    SettingsView(
      true,
      {},
      {},
    )
}
