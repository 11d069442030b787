package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.filter.presentation.SettingUiState

/**
 * One shared instance: callers reuse this lambda instead of creating one per call.
 */
internal object RaceSettingPreviewContent {
  // Setting with a default state and no-op callbacks
  val content: @Composable () -> Unit = {
    RaceSetting(
      SettingUiState(),
      { },
      { },
      { },
    )
  }
}
