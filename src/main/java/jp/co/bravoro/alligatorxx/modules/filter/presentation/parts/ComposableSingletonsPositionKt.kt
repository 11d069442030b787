/*
 * Shares composable lambdas for the position setting: cancel and done labels meant for a RowScope,
 * and a Surface wrapper around PositionSetting fed a default SettingUiState.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState

object ComposableSingletons_PositionKt {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.done))
  }

  // Setting with a default state and no-op callbacks
  internal val lambda_3: @Composable () -> Unit = {
    PositionSetting(SettingUiState(), {}, {}, {})
  }

  /**
   * lambda_3 is declared above, so it is already set when this value is built.
   */
  internal val lambda_4: @Composable () -> Unit = {
    Surface(content = lambda_3)
  }
}
