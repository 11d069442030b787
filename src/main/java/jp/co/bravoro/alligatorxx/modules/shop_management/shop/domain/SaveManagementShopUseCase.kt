/*
 * Saves a shop edited on the device. The form values go to the server first, and the local copy is
 * replaced only if the server answers with a shop that converts to an entity. Null text fields are
 * sent as empty strings. A null result means nothing was written locally.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain

import android.net.Uri
import androidx.core.net.toFile
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import javax.inject.Inject

class SaveManagementShopUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    internal val repository: ManagementShopRepository,
    private val apiService: ManagementShopApiService,
) {
    /**
     * Images reach the server in three parts: the thumbnail's position in images, the ids of
     * initImages missing from images, and files made from addedImageUris. For example, initImages
     * ids 1,2,3 and images ids 1,3 give removedIds [2]. The androidx toFile call throws for any
     * uri whose scheme is not file.
     */
    suspend operator fun invoke(
        id: Int?,
        name: String?,
        description: String?,
        address: String?,
        url: String?,
        other: String?,
        promotion: String?,
        latitude: Double,
        longitude: Double,
        shopCategories: List<ManagementShopCategory>,
        images: List<ManagementShop.Image>,
        socialMediaAccounts: List<ManagementShopSocialMediaAccount>,
        initImages: List<ManagementShop.Image>,
        addedImageUris: List<Uri>
    ): ManagementShop? {
        // Convert categories
        val categoryIds = shopCategories.map { it.data.id }

        // Find thumbnail index
        val thumbnailIdx = images.indexOfFirst { img -> img.isThumbnail }.let {
            // If no image is marked as thumbnail, indexOfFirst gives -1, so position 0 is sent
            // instead, even when images is empty.
            when {
                (it < 0) -> 0
                else -> it
            }
        }

        // Find removed images
        val removedIds = initImages
            .map { it.imageId }
            .filter { imageId -> !images.map { it.imageId }.contains(imageId) }

        // Convert uris to files
        val addedFiles = addedImageUris.map { it.toFile() }

        // 1. API save
        val response = apiService.save(
            id,
            name.orEmpty(),
            description.orEmpty(),
            address.orEmpty(),
            url.orEmpty(),
            other.orEmpty(),
            promotion.orEmpty(),
            latitude,
            longitude,
            categoryIds,
            thumbnailIdx,
            removedIds,
            socialMediaAccounts,
            addedFiles
        ) ?: return null

        val apiShop = response.shop ?: return null
        // Any null here returns before the transaction, so the stored row stays as it was.
        val newShop = apiShop.toEntity() ?: return null

        // 2. Transaction: DB（replace）
        withTransaction {
            // Deleting by the old id before inserting the server's shop keeps a single row for an
            // edited shop. A new shop with a null id is only inserted.
            id?.let { repository.delete(it) }
            repository.insert(newShop)
        }

        return newShop
    }
}
