/*
 * Fills the local Room database with phrases fetched page by page from the API, so the Paging
 * library can read them from there. Each load picks a page number, turns it into an offset and
 * limit, then in one transaction clears old data on refresh, stores the next page number under the
 * key phrase and saves the converted phrases.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseRepository

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class PhraseRemoteMediator(
    val phraseRepository: PhraseRepository,
    private val phraseApiService: PhraseApiService,
    val database: Database
) : RemoteMediator<Int, Phrase>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Phrase>): MediatorResult {
        return try {
            val pageIndex = when (loadType) {
                LoadType.REFRESH -> 1
                // Only appends are fetched; prepends are reported as finished at once.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("phrase")
                    }
                    // With no saved key, nothing is appended and paging stops.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val limit: Int
            val offset: Int

            // The first page uses the initial load size; later pages follow it in page-size steps
            if (pageIndex == 1) {
                limit = state.config.initialLoadSize
                offset = 0
            } else {
                // For example, an initial load size of 60 and a page size of 20 give page 3 an
                // offset of 60 + 1 × 20 = 80 and a limit of 20.
                offset = state.config.initialLoadSize + (pageIndex - 2) * state.config.pageSize
                limit = state.config.pageSize
            }

            // A null body is reported as an error, not as the end of the data.
            val apiResponse = phraseApiService.get(offset, limit) ?: return MediatorResult.Error(IOException("phrases could not be loaded"))

            val phrases = apiResponse.toEntity()

            database.withTransaction {
                // A refresh deletes the key and all stored phrases before saving, so the list
                // restarts from page 1.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("phrase")
                    phraseRepository.delete()
                }

                database.remoteKeyDao.insertOrReplace(
                    RemoteKey(
                        "phrase",
                        pageIndex + 1
                    )
                )
                phraseRepository.save(phrases)
            }

            // An empty page ends appending; a non-empty one leaves the stored next page for the
            // following append.
            MediatorResult.Success(endOfPaginationReached = phrases.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
