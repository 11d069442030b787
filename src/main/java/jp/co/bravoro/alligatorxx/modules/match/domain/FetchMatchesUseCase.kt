/*
 * Loads a batch of matches from the server, sending the public keys of locally stored nopes, and
 * stores it in the Room database. The writes run in one transaction, so a refresh's delete and the
 * new save land together. The returned flags report an empty list, a hit limit, or no new rows.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

import androidx.room.withTransaction
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService
import jp.co.bravoro.alligatorxx.modules.match.data.MatchRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMatchesUseCase @Inject constructor(
    private val database: Database,
    private val matchApiService: MatchApiService,
    private val matchRepository: MatchRepository
) {
    suspend operator fun invoke(isRefresh: Boolean =false): GetMatchesResult {
        val nopes =withContext(Dispatchers.IO) { matchRepository.getNope() }
        var isEmpty = false
        var isLimit = false

        // A null from the API returns an all-false result without touching the database. The limit
        // and empty exceptions instead continue with a null response.
        val response = try {
            withContext(Dispatchers.IO) { matchApiService.get(nopes.map { it.data.publicKey }) }
                ?: return GetMatchesResult()
        } catch (e: ApiException.MatchLimitException) {
            isLimit = true
            null
        } catch (e: ApiException.MatchEmptyException) {
            isEmpty = true
            null
        }

        var isEndOfPagination = false
        withContext(Dispatchers.IO) {
            database.withTransaction {
                if (isRefresh) {
                    // リフレッシュ時はmatch listを全削除する。
                    matchRepository.delete()
                }

                // This is the row count before saving. If saving adds no rows, for example 40
                // before and 40 after, isEndOfPagination becomes true.
                val count = matchRepository.getCount()
                response?.toEntity()?.let { matchRepository.save(it) }
                // 件数が増えなければページングの終端とみなす
                isEndOfPagination = count == matchRepository.getCount()
            }
        }

        return GetMatchesResult(
            isEmpty = isEmpty,
            isLimit = isLimit,
            isEndOfPagination = isEndOfPagination
        )
    }
}
