/*
 * Builds the notification Pager and provides the delete and save steps that its remote mediator
 * runs inside its refresh transaction. Every read of pager makes a new Pager and a new mediator
 * that is given this repository.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApiService

@OptIn(ExperimentalPagingApi::class)
class NotificationRepository @Inject constructor(
    private val database: Database,
    private val notificationApiService: NotificationApiService
) {
    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * The mediator sizes the first page from initialLoadSize, which is 40 here.
     */
    val pager: Pager<Int, Notification> get() {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                initialLoadSize = PAGE_SIZE * 2
            ),
            remoteMediator = NotificationRemoteMediator(
                notificationApiService = notificationApiService,
                notificationRepository = this,
                database = database
            ),
            pagingSourceFactory = { database.notificationDao.getPagingSource() }
        )
    }

    /**
     * Clears both the notification rows and their profile images, which are stored separately.
     */
    suspend fun delete() {
        database.notificationDao.delete()
        database.notificationDao.deleteNotificationProfileImages()
    }

    /**
     * Each Notification is split into its notification row and its profile images, and each part
     * is saved to its own table.
     */
    suspend fun save(notifications: List<Notification>) {
        database.notificationDao.saveNotifications(notifications.map { it.notification })
        database.notificationDao.saveNotificationProfileImages(
            notifications.flatMap { it.profileImages }
        )
    }
}
