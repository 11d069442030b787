/*
 * Keeps the local database's notification tables filled from the API one page at a time, so the
 * Pager's database paging source has rows to read. A refresh always fetches page 1 and wipes the
 * stored rows first. An append reads the next page number from the remote key labeled
 * "notifications". Prepend never fetches. The key and the rows are written in one transaction
 * after each successful fetch.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApiService

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class NotificationRemoteMediator(
    private val notificationApiService: NotificationApiService,
    val notificationRepository: NotificationRepository,
    val database: Database
) : RemoteMediator<Int, Notification>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Notification>
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("notifications")
                    }
                    // With no stored key there is nothing to continue from, so append reports end
                    // of pagination instead of fetching.
                    remoteKey?.page
                        ?: return MediatorResult.Success(true)
                }
            }

            // With the repository's config (initialLoadSize 40, pageSize 20), page 1 is offset 0
            // limit 40, page 2 is offset 40 limit 20, and page 3 is offset 60 limit 20.
            val (offset, limit) = if (page == 1) {
                0 to state.config.initialLoadSize  // 先頭はinitialLoadSize
            } else {
                // 2ページ目以降は pageSize 刻み
                state.config.initialLoadSize + (page - 2) * state.config.pageSize to state.config.pageSize
            }

            // A null response is reported as an error, not as the end of the list.
            val response = notificationApiService.get(
                offset = offset,
                limit = limit
            ) ?: return MediatorResult.Error(IOException("notifications could not be loaded"))

            val notifications = response.getNotifications()

            // The clear, key update and save share one transaction, so the stored next page always
            // matches the rows saved with it.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("notifications")
                    notificationRepository.delete()
                }
                // The next page is stored even when this page came back empty.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey(
                        label = "notifications",
                        page = page + 1
                    )
                )
                if (notifications.isNotEmpty()) {
                    notificationRepository.save(notifications)
                }
            }
            // Only an empty page ends pagination; a short but non-empty page lets another append
            // run.
            return MediatorResult.Success(endOfPaginationReached = notifications.isEmpty())
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        }
    }
}
