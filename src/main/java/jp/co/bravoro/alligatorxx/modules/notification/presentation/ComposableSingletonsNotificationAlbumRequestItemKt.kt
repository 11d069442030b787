/*
 * Holds two composable lambdas as singleton values. The first draws the notifications drawable as
 * an icon tinted with the theme's onSurface color. The second renders NotificationAlbumRequestItem
 * with a default NotificationUiState and a sample Notification built from fixed values and the
 * current time.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import java.util.Date
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData

internal object ComposableSingletonsNotificationAlbumRequestItemKt {
  /**
   * A null contentDescription gives the icon no spoken label, so accessibility services treat it
   * as decorative.
   */
  val lambda1: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.notifications),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.onSurface)
  }

  /**
   * Date().time is read for both timestamps on every run of this lambda, so each composition
   * builds a new NotificationData with the current epoch milliseconds. The action is
   * ALBUM_REQUEST's value, the image list is empty, and both callbacks do nothing.
   */
  val lambda2: @Composable () -> Unit = {
    NotificationAlbumRequestItem(NotificationUiState(),
      Notification(NotificationData(
        1,
        "",
        "プレビュー",
        1,
        1,
        1,
        true,
        true,
        Date().time,
        Date().time,
        NotificationAction.ALBUM_REQUEST.action,
        0,
      ), listOf()), {}, {})
  }
}
