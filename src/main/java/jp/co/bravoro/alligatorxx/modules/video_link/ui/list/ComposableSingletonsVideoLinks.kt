/*
 * Holds two fixed composable header lambdas. Each runs inside a lazy list item and draws a
 * full-width section title from a string resource in the theme's headlineMedium style.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

internal object ComposableSingletonsVideoLinks {
  /**
   * Header for the pickup section. It uses 16dp start and top padding, 0dp end and 8dp bottom, the
   * same as lambda_2, so both section titles line up.
   */
  val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(id = R.string.pickup),
          modifier = Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
          style = MaterialTheme.typography.headlineMedium)
  }

  /**
   * Same layout as lambda_1; only the string resource differs.
   */
  val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(id = R.string.latest_videos),
          modifier = Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
          style = MaterialTheme.typography.headlineMedium)
  }
}
