/*
 * Fetches the full shadow list from the server and replaces the local table with it, running on
 * the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shadow.api.ShadowApiService
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchShadows @Inject constructor(
    private val shadowApiService: ShadowApiService,
    private val shadowRepository: ShadowRepository,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // A null response returns quietly and leaves the local rows untouched.
        val response = shadowApiService.get() ?: return@withContext
        // Only result 1 replaces the table.
        if (response.result == 1) {
            // Clearing first removes rows missing from the response. Saves are separate calls, so
            // observers may briefly see the table empty.
            shadowRepository.clear()
            response.shadows.forEach {
                shadowRepository.save(it.toEntity())
            }
        }
    }
}
