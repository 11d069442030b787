/*
 * Models a shop as its core data, its images, its categories and its social media accounts. It has
 * helpers that pick the thumbnail image and build a category label for display.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data

import java.io.Serializable
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccount

data class Shop(
    val data: Data,
    val images: List<Image>,
    val categories: List<ShopCategory>,
    val socialMediaAccounts: List<ShopSocialMediaAccount>
) {
    /**
     * Scans images in list order and returns the first one flagged as thumbnail. Returns null when
     * the list is empty or no image is flagged.
     */
    fun getThumbnailImage(): Image? {
        for (image in images) {
            if (image.isThumbnail) {
                return image
            }
        }
        return null
    }

    data class Data(
        val id: Int,
        val name: String,
        val description: String,
        val address: String,
        val url: String,
        val other: String,
        val promotion: String,
        val latitude: Double,
        val longitude: Double,
        val distance: Double,
        val state: State,
        val createdAt: DateObject,
        val updatedAt: DateObject,
        val deletedAt: DateObject?,
        val endedAt: DateObject
    ) {
        data class State(
            val id: Int,
            val name: String,
            val key: String,
            val value: Int,
        )
    }

    /**
     * Implements Serializable, which the enclosing Shop and Data types do not.
     */
    data class Image(
        val shopId: Int,
        val imageId: Int,
        val isThumbnail: Boolean,
        val fileName: String,
        val updatedAt: DateObject,
    ) : Serializable

    /**
     * Drops categories whose getName returns null for the language and joins the rest with two
     * spaces. For example, names A and B give "A  B", and no names give an empty string.
     */
    fun getCategoryNames(languageId: Int): String {
        val categoryNames = categories.mapNotNull { it.getName(languageId) }
        return categoryNames.joinToString("  ")
    }
}
