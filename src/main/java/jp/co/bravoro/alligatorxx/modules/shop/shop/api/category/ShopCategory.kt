/*
 * Moshi-generated adapters parse a shop category and its per-language names from snake_case JSON,
 * and toEntity then turns them into the data-layer ShopCategory. The category's toEntity builds a
 * Data part from its scalar fields and maps each nested name through the name's own toEntity, so
 * the names keep their order and count. Date fields pass the same DateObject values across, and
 * deletedAt may be null in both layers.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class ShopCategory(
    val id: Int,
    val key: String,
    val priority: Int,
    val names: List<ShopCategoryName>,
    @Json(name="created_at")
    val createdAt: DateObject,
    @Json(name="updated_at")
    val updatedAt: DateObject,
    @Json(name="deleted_at")
    val deletedAt: DateObject?,
) {
    @JsonClass(generateAdapter = true)
    data class ShopCategoryName(
        val id: Int,
        @Json(name="shop_category_id")
        val shopCategoryId: Int,
        @Json(name="language_id")
        val languageId: Int,
        val name: String,
        @Json(name="created_at")
        val createdAt: DateObject,
        @Json(name="updated_at")
        val updatedAt: DateObject,
        @Json(name="deleted_at")
        val deletedAt: DateObject?,
    ){
        /**
         * The fully qualified name avoids a clash with this API class, which has the same simple
         * name, ShopCategory.
         */
        fun toEntity(): jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory.Name{
            return jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory.Name(
                id = this.id,
                shopCategoryId = this.shopCategoryId,
                languageId = this.languageId,
                name = this.name,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                deletedAt = this.deletedAt,
            )
        }
    }

    fun toEntity(): jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory{
        return jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory(
            data = jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory.Data(
                id = this.id,
                key = this.key,
                priority = this.priority,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                deletedAt = this.deletedAt,
                false
            ),
            names = this.names.map{
                // Each name converts on its own, and an empty names list gives an entity with no
                // names.
                it.toEntity()
            }
        )
    }
}
