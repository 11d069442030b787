/*
 * Holds composable lambdas as singletons for the notify screen. Three show a tab's name from its
 * nameId string resource on one line, cut off with an ellipsis. One is empty, and the last renders
 * NotifyContent with fixed arguments inside a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

internal object ComposableSingletonsNotifyScreenKt {
  /**
   * The body is empty, so this lambda emits no UI.
   */
  val lambda1: @Composable () -> Unit = {
  }

  /**
   * The receiver is BoxScope, so this can only be used where a Box content slot is expected.
   */
  val lambda2: @Composable BoxScope.() -> Unit = {
    Text(
      text = stringResource(NotifyTab.NOTIFICATION.nameId),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }

  val lambda3: @Composable BoxScope.() -> Unit = {
    Text(
      text = stringResource(NotifyTab.TALK.nameId),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }

  /**
   * Unlike the NOTIFICATION and TALK labels, this one has no BoxScope receiver, so it fits a plain
   * composable slot.
   */
  val lambda4: @Composable () -> Unit = {
    Text(
      text = stringResource(NotifyTab.FOOTPRINT.nameId),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }


  val lambda6: @Composable () -> Unit = {
    Surface {
      // The fixed arguments 1, 999 and false are passed unchanged.
      NotifyContent(1, 999, false)
    }
  }
}
