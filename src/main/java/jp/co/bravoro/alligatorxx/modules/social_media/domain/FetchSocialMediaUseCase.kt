/*
 * Refreshes stored social media data by fetching it from the API service, mapping each item to an
 * entity, and replacing the repository contents with a delete followed by an insert.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.social_media.api.SocialMediaApiService
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaRepository

class FetchSocialMediaUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    internal val repository: SocialMediaRepository,
    private val apiService: SocialMediaApiService
) {
    suspend operator fun invoke() {
        // A null response returns early and leaves the existing rows untouched.
        val response = apiService.fetch() ?: return
        val entities = response.socialMedia.map { dto -> dto.toEntity() }

        withTransaction {
            // xoá dữ liệu cũ
            repository.delete()
            // insert mới
            repository.insert(entities)
        }
    }
}
