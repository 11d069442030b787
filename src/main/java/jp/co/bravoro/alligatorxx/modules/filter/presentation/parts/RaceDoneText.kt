/*
 * Provides one reusable RowScope composable showing the localized done label as Text.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal object RaceDoneText {
  /**
   * One held lambda, shared by every reference to this property.
   */
  val content: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.done),
    )
  }
}
