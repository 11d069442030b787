/*
 * Keeps one composable lambda as a singleton that renders NotificationCautionItem with a sample
 * Notification. The sample is built from fixed values and the current time.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.runtime.Composable
import java.util.Date
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData

internal object ComposableSingletonsNotificationCautionItemKt {
  /**
   * The sample carries CAUTION's action value and an empty image list. Its two timestamps are
   * taken from Date().time on each run.
   */
  val lambda1: @Composable () -> Unit = {
    NotificationCautionItem(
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
        NotificationAction.CAUTION.action,
        0,
      ), listOf()))
  }
}
