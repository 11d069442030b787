/*
 * Holds a shop category as Moshi decodes it from JSON, with the snake_case keys mapped by @Json,
 * and converts it into the database entity of the same name.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.common.DateData

data class ShopCategory(
    var id: Int = -1,
    var key: String = "",
    var priority: Int = -1,
    var names: List<ShopCategoryName> = emptyList(),
    @Json(name = "created_at")
    var createdAt: DateData?,
    @Json(name = "updated_at")
    var updatedAt: DateData?,
    @Json(name = "deleted_at")
    var deletedAt: DateData?,
) {
    /**
     * Copies the scalars and the converted timestamps into a new entity. The names are not carried
     * over, and isSelected always starts false.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory {
        return jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory().also {
            it.id = id
            it.key = key
            it.priority = priority
            it.createdAt = createdAt?.toEntity()
            it.updatedAt = updatedAt?.toEntity()
            it.deletedAt = deletedAt?.toEntity()
            it.isSelected = false
        }
    }
}
