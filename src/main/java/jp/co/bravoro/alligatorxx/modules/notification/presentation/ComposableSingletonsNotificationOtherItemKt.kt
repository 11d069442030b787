/*
 * Keeps one composable lambda as a singleton that renders NotificationOtherItem with a default
 * NotificationUiState, a sample Notification and a no-op callback.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.runtime.Composable
import java.util.Date
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData

internal object ComposableSingletonsNotificationOtherItemKt {
  /**
   * The sample carries LEVEL_UP's action value, current-time timestamps and an empty image list.
   */
  val lambda1: @Composable () -> Unit = {
    NotificationOtherItem(
      NotificationUiState(),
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
        NotificationAction.LEVEL_UP.action,
        0,
      ), listOf()), {})
  }
}
