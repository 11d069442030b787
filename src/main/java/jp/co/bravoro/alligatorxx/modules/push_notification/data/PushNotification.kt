/*
 * Minimal model read back by the DAO's push_notifications query, holding only an id.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data

data class PushNotification(
    val id: Int = 0,
)
