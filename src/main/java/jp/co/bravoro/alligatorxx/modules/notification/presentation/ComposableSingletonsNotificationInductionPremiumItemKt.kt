/*
 * Keeps one composable lambda as a singleton that renders NotificationInductionPremiumItem with a
 * sample Notification. The sample is built from fixed values, the current time and a no-op
 * callback.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.runtime.Composable
import java.util.Date
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData

internal object ComposableSingletonsNotificationInductionPremiumItemKt {
  /**
   * The sample uses FAVORITE's action value, not a premium-specific one, and has an empty image
   * list. The callback does nothing.
   */
  val lambda1: @Composable () -> Unit = {
    NotificationInductionPremiumItem(Notification(
      NotificationData(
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
      NotificationAction.FAVORITE.action,
      0,
    ), listOf()), {})
  }
}
