/*
 * API model of a shop category read from JSON with snake_case date keys. toEntity turns it into
 * the data-layer category entity, which keeps the scalar fields in a Data part and the localized
 * names as a separate list.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory as ManagementShopCategoryEntity

@JsonClass(generateAdapter = true)
data class ManagementShopCategory(
    val id: Int,
    val key: String,
    val priority: Int,
    val names: List<ManagementShopCategoryName>,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
    @Json(name = "deleted_at") val deletedAt: DateObject?
) {
    /**
     * Copies the fields in constructor order and maps every name through its own toEntity, so the
     * entity's name list keeps the API order and length.
     */
    fun toEntity(): ManagementShopCategoryEntity {
        return ManagementShopCategoryEntity(
            ManagementShopCategoryEntity.Data(id, key, priority,
                createdAt, updatedAt, deletedAt),
            names.map { it.toEntity() }
        )
    }

    @JsonClass(generateAdapter = true)
    data class ManagementShopCategoryName(
        val id: Int,
        @Json(name = "shop_category_id") val shopCategoryId: Int,
        @Json(name = "language_id") val languageId: Int,
        val name: String,
        @Json(name = "created_at") val createdAt: DateObject,
        @Json(name = "updated_at") val updatedAt: DateObject,
        @Json(name = "deleted_at") val deletedAt: DateObject?
    ) {
        /**
         * Passes the same seven values by position, so a null deletedAt stays null in the entity.
         */
        fun toEntity(): ManagementShopCategoryEntity.Name = ManagementShopCategoryEntity.Name(
            id, shopCategoryId, languageId, name, createdAt, updatedAt, deletedAt)
    }

}
