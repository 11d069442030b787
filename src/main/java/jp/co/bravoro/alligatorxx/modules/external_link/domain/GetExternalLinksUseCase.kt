/*
 * Exposes the stored external links as a Flow by delegating to ExternalLinkRepository.get, the
 * repository that FetchExternalLinksUseCase saves into; it makes no network call itself.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository
import kotlinx.coroutines.flow.Flow

class GetExternalLinksUseCase @Inject constructor(
    private val externalLinkRepository: ExternalLinkRepository
) {
    operator fun invoke(): Flow<List<ExternalLink>> {
        return externalLinkRepository.get()
    }
}
