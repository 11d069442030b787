/*
 * Refreshes stored external links by fetching them on the IO dispatcher and saving the converted
 * list to ExternalLinkRepository.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.external_link.api.ExternalLinkApiService
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchExternalLinksUseCase @Inject constructor(
    private val externalLinkApiService: ExternalLinkApiService,
    private val externalLinkRepository: ExternalLinkRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // A null response returns early, and any result other than 1 also skips the save, so the
        // repository's save is not called.
        val response = externalLinkApiService.get() ?: return@withContext
        if (response.result == 1) {
            externalLinkRepository.save(response.externalLinks.map { it.toEntity() })
        }
    }
}
