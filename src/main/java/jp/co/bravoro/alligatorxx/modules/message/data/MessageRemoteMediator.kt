/*
 * Fills the local database from the message API for one publicKey as Paging asks for data. Each
 * load maps the load type to a page number, turns the page into a skip/limit pair and fetches that
 * slice. It then records any reported message count. In one Room transaction it stores the next
 * page number under the "messages" remote key and saves the converted messages.
 */
package jp.co.bravoro.alligatorxx.modules.message.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class MessageRemoteMediator(
    private val database: Database,
    private val publicKey: String,
    private val messageRepository: MessageRepository,
    private val messageApiService: MessageApiService,
    private val messageCountRepository: MessageCountRepository,
) : RemoteMediator<Int, Message>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Message>,
    ): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Only appending older pages loads data; prepend always reports the end of
                // pagination.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.remoteKeyDao
                        .remoteKeyByQuery("messages")

                    // If no remote key has been recorded, there is no next page, so the load
                    // reports the end.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }
            }

            // The first page uses the initial load size, later pages follow it with the regular page size
            val (skip, limit) = if (page == 1) 0 to state.config.initialLoadSize
            else {
                // With initialLoadSize 60 and pageSize 20, page 1 gives skip 0 and limit 60, page
                // 2 gives skip 60 and limit 20, and page 3 gives skip 80 and limit 20.
                val skipValue = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                val limitValue = state.config.pageSize
                skipValue to limitValue
            }

            val response =
                messageApiService.get(skip, limit, publicKey)

            // A null response is reported as an IOException error, the same way as a network
            // failure.
            if (response == null) {
                return MediatorResult.Error(IOException("messages could not be loaded"))
            }

            response.messageCount?.let {
                messageCountRepository.setCount(it)
            }

            val entity = response.toEntity(publicKey)
            database.withTransaction {
                // The old key and this publicKey's messages are cleared in the same transaction as
                // the insert, so readers never see an empty list between the delete and the save.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao
                        .deleteByQuery("messages")

                    messageRepository.delete(publicKey)
                }

                database.remoteKeyDao
                    .insertOrReplace(
                        RemoteKey(
                            "messages",
                            page + 1
                        )
                    )
                messageRepository.save(entity)

            }

            // An empty batch ends pagination. Otherwise the stored page + 1 is fetched on the next
            // append.
            MediatorResult.Success(entity.isEmpty())

        } catch (e: IOException) {
            // Only IOException and HttpException become errors; any other exception propagates out
            // of load.
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
