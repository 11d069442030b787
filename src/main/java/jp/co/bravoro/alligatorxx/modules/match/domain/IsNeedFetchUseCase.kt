/*
 * Decides whether to fetch more matches by reading each count flow once and comparing how many
 * matches are still unevaluated.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

private const val FETCH_DISTANCE = 5

class IsNeedFetchUseCase @Inject constructor(
    database: Database
) {
    private val count: Flow<Int> = database.matchDao.count()
    private val evaluatedCount: Flow<Int> = database.matchDao.evaluatedCount()

    suspend operator fun invoke(isEndOfPaginationReached: Boolean): Boolean {
        val nonEvaluatedCount = count.first() - evaluatedCount.first()
        // Fetches below FETCH_DISTANCE, e.g. 8 total minus 5 evaluated leaves 3, so true; after
        // pagination ends, only at zero.
        return !if (isEndOfPaginationReached) nonEvaluatedCount != 0 else nonEvaluatedCount >= FETCH_DISTANCE
    }
}
