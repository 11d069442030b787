/*
 * Holds one name of a shop category, linked to its category by shopCategoryId and to a language by
 * languageId, as Moshi decodes it. It converts into its database entity.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.common.DateData

data class ShopCategoryName(
    var id: Int = -1,
    @Json(name = "shop_category_id")
    var shopCategoryId: Int = -1,
    @Json(name = "language_id")
    var languageId: Int = -1,
    var name: String = "",
    @Json(name = "created_at")
    var createdAt: DateData?,
    @Json(name = "updated_at")
    var updatedAt: DateData?,
    @Json(name = "deleted_at")
    var deletedAt: DateData?,
) {
    /**
     * Copies every field one to one, and a null timestamp stays null instead of being converted.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName {
        return jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName().also {
            it.id = id
            it.shopCategoryId = shopCategoryId
            it.languageId = languageId
            it.name = name
            it.createdAt = createdAt?.toEntity()
            it.updatedAt = updatedAt?.toEntity()
            it.deletedAt = deletedAt?.toEntity()
        }
    }
}
