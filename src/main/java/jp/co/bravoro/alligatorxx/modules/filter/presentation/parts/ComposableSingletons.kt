/*
 * Holds shared composable lambdas: gray minus-one and plus-one labels, cancel and done labels for
 * row-scoped slots, and wrappers that render AttributeLevel and AttributeLevelSetting with default
 * states inside a Surface. Each lambda is a val on a nested object, so one instance is created
 * when that object initializes and every caller reuses it.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterUiState
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState

// Shared composable lambdas used by AttributeLevel.kt.
internal object ComposableSingletons_ {

  internal object AttributeLevelKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
      Text(
          stringResource(R.string.minus_one),
          color = Color.Gray,
      )
    }

    /**
     * Same content as lambda_4; the string is resolved at composition time, so it follows the
     * current locale.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
      Text(
          stringResource(R.string.plus_one),
          color = Color.Gray,
      )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
      Text(
          stringResource(R.string.minus_one),
          color = Color.Gray,
      )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
      Text(
          stringResource(R.string.plus_one),
          color = Color.Gray,
      )
    }

    /**
     * Has no explicit color, unlike the sign labels, so the text takes the content color of its
     * container.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.cancel))
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.done))
    }

    // AttributeLevel with default states and no-op callbacks.
    internal val lambda_7: @Composable () -> Unit = {
      AttributeLevel(
          FilterUiState(),
          SettingUiState(),
          { _ -> },
          { -> },
          { -> },
          { _, _ -> },
      )
    }

    /**
     * Surface supplies the background and content color that the bare AttributeLevel call lacks.
     */
    internal val lambda_8: @Composable () -> Unit = {
      Surface(content = AttributeLevelKt.lambda_7)
    }

    // AttributeLevelSetting with a default state and no-op callbacks.
    internal val lambda_9: @Composable () -> Unit = {
      AttributeLevelSetting(
          FilterUiState(),
          { -> },
          { _, _ -> },
      )
    }

    /**
     * Mirrors lambda_8 for the setting view.
     */
    internal val lambda_10: @Composable () -> Unit = {
      Surface(content = AttributeLevelKt.lambda_9)
    }
  }
}
