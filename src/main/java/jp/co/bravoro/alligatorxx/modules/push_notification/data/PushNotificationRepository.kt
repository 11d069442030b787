/*
 * Thin repository that forwards each call unchanged to the DAO held by the injected Database. It
 * gives callers one injectable entry point to the notification tables.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

class PushNotificationRepository @Inject constructor(
    private val database: Database,
) {
    /**
     * The Flow re-emits whenever Room sees the push_notifications table change.
     */
    fun get() = database.pushNotificationDao.get()
    /**
     * Blocking like the DAO call it forwards, while the other reads and writes in this repository
     * suspend.
     */
    fun get(messageId: Long) = database.pushNotificationDao.get(messageId)
    suspend fun getActive(publicKey: String) = database.pushNotificationDao.getActive(publicKey)
    suspend fun save(messageNotification: MessageNotification) =
        database.pushNotificationDao.save(messageNotification)
    suspend fun delete(messageId: Long) = database.pushNotificationDao.delete(messageId)
}
