/*
 * Holds a fetched page; getNotifications maps each entry to its stored form and does not read
 * result.
 */
package jp.co.bravoro.alligatorxx.modules.notification.api

data class NotificationGetResponse(
   val result: Int,
   val data: List<Notification>,
) {
   fun getNotifications() = data.map { it.toRecord() }
}
