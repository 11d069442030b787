/*
 * Groups a shop's core record with its images and categories, and offers helpers that pick a
 * thumbnail and build category text for one language. Among the timestamps, only deletedAt may be
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data

import java.io.Serializable
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory

data class MappedShop(
    val data: Data,
    val images: List<ShopImage>,
    val categories: List<MappedShopCategory>
) {
    data class Data(
        val id: Int,
        val name: String,
        val description: String,
        val address: String,
        val url: String,
        val sns: String,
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
            val value: Int
        )
    }

    data class ShopImage(
        val shopId: Int,
        val imageId: Int,
        val isThumbnail: Boolean,
        val fileName: String,
        val updatedAt: DateObject,
    ): Serializable

    /**
     * Returns the first image flagged as a thumbnail; later flagged images are ignored, and null
     * comes back when none is flagged.
     */
    fun getThumbnailImage(): ShopImage? {
        return images.find { it.isThumbnail }
    }

    /**
     * Categories with no name for languageId are dropped and the rest are joined with two spaces,
     * so "Cafe" and "Bar" give "Cafe  Bar".
     */
    fun getCategoryNames(languageId: Int): String {
        return categories.mapNotNull { it.getName(languageId) }.joinToString("  ")
    }
}
