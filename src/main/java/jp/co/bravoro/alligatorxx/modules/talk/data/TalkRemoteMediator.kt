/*
 * Loads talks page by page from the API into the Room database for Paging 3, keeping the next page
 * number in a remote key row named "talks". A refresh starts at page 1 and clears old rows, an
 * append reads the stored key, and a prepend ends at once. After each fetch the message count is
 * stored, then one transaction writes the key for page+1 and saves the talks through
 * TalkRepository.
 */
package jp.co.bravoro.alligatorxx.modules.talk.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.talk.api.TalkApiService
import jp.co.bravoro.alligatorxx.modules.talk.api.TalkGetResponse
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class TalkRemoteMediator(
    internal val database: Database,
    private val talkApiService: TalkApiService,
    internal val talkRepository: TalkRepository,
    private val messageCountRepository: MessageCountRepository,
) : RemoteMediator<Int, Talk>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Talk>
    ): MediatorResult {
        return try {
            val response: TalkGetResponse?
            val loadPage = when (loadType) {
                LoadType.REFRESH -> {
                    1
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    // 次ページがなければ終了
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("talks")
                    }
                    // A missing key row means no page has been stored yet, so append reports the
                    // end instead of fetching.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }
            }

            // offset計算
            val (offset, limit) = if (loadPage == 1) {
                0 to state.config.initialLoadSize
            } else {
                // Page 1 uses initialLoadSize and later pages use pageSize, so the offset skips
                // the first load plus earlier full pages. With initialLoadSize 30 and pageSize 10,
                // page 2 gives offset 30 and page 3 gives offset 40, each with limit 10.
                val prevItems = (loadPage - 2) * state.config.pageSize
                val skipItems = state.config.initialLoadSize + prevItems
                skipItems to state.config.pageSize
            }

            response = talkApiService.get(offset, limit)

            // A null response is reported as an error, not as the end of pagination.
            response ?: return MediatorResult.Error(IOException("talks could not be loaded"))

            // messageCountを保存
            response.messageCount?.let { messageCount ->
                messageCountRepository.setCount(messageCount)
            }

            val talks = response.talks

            // データベース操作
            database.withTransaction {
                // On refresh, old keys and talks are cleared in the same transaction as the new
                // inserts, so the table is never left empty between the two steps.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("talks")
                    talkRepository.delete()
                }

                // 次ページキーを設定
                database.remoteKeyDao.insertOrReplace(RemoteKey("talks", loadPage + 1))

                // データ保存
                if (talks.isNotEmpty()) {
                    talkRepository.save(talks)
                }
            }

            // An empty page ends pagination, although the key has still been advanced.
            MediatorResult.Success(talks.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
