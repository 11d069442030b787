/*
 * Holds a shop category as the API returns it, with snake_case timestamp keys, and its names, each
 * tagged with a language id. toEntity converts it to the data-layer MappedShopCategory. That type
 * is written with its full package name because it shares this class's simple name. The nested
 * name class has its own toEntity, which runs once per name during the category conversion, so the
 * names keep their order.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class MappedShopCategory(

        val id: Int,

        val key: String,

        val priority: Int,

        val names: List<MappedShopCategoryName>,

        @Json(name = "created_at")
        val createdAt: DateObject,

        @Json(name = "updated_at")
        val updatedAt: DateObject,

        @Json(name = "deleted_at")
        val deletedAt: DateObject?,

) {
        /**
         * Copies the fields unchanged, and deletedAt may stay null. The last Data argument is
         * passed by position as false rather than read from the JSON.
         */
        fun toEntity() = jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory(
            data = jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory.Data(
                id = id,
                key = key,
                priority = priority,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                false,
            ),
            names = names.map { it.toEntity() }
        )


        @JsonClass(generateAdapter = true)
        data class MappedShopCategoryName(

                val id: Int,

                @Json(name = "shop_category_id")
                val shopCategoryId: Int,

                @Json(name = "language_id")
                val languageId: Int,

                val name: String,

                @Json(name = "created_at")
                val createdAt: DateObject,

                @Json(name = "updated_at")
                val updatedAt: DateObject,

                @Json(name = "deleted_at")
                val deletedAt: DateObject?,
        ) {
                // Maps every field one-to-one into the data-layer Name, with nothing renamed or
                // changed.
                fun toEntity(): jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory.Name {
                        return jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory.Name(
                            id = id,
                            shopCategoryId = shopCategoryId,
                            languageId = languageId,
                            name = name,
                            createdAt = createdAt,
                            updatedAt = updatedAt,
                            deletedAt = deletedAt,
                        )
                    }
        }
}
