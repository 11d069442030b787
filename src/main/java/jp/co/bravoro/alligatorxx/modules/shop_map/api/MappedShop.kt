/*
 * Moshi-generated adapters parse a shop record from JSON, including its state, users, images and
 * categories, with snake_case keys mapped to properties through @Json names. toEntity then turns
 * the parsed shop into the data-layer MappedShop entity. It puts the scalar fields and a copied
 * State into Data, converts each image using the shop's own id, and hands categories to their own
 * toEntity. Users are parsed but are not passed into the entity.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_map.api.category.MappedShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop.Data
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop.ShopImage
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop as MappedShopEntity

/**
 * deletedAt is the only nullable date on the shop. The generated adapter throws JsonDataException
 * if any non-null property is missing or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class MappedShop(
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
    val users: List<User>,
    val images: List<Image>,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
    @Json(name = "deleted_at") val deletedAt: DateObject?,
    @Json(name = "ended_at") val endedAt: DateObject,
    val categories: List<MappedShopCategory>,
) {

    /**
     * Login time arrives twice: loginDate is a required Long and loginAt is an optional
     * DateObject. The follower flags are Ints, not Booleans.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage>,
        @Json(name = "login_date") val loginDate: Long,
        @Json(name = "login_at") val loginAt: DateObject?,
        val distance: Long?,
        @Json(name = "is_favorite_follower") val isFavoriteFollower: Int,
        @Json(name = "is_breeding_follower") val isBreedingFollower: Int,
        @Json(name = "howling_type") val howlingType: Int,
    )

    @JsonClass(generateAdapter = true)
    data class State(
        val id: Int,
        val name: String,
        val key: String,
        val value: Int
    )

    /**
     * The "mask" key is read as an Int into isMask. Here updatedAt is a Long, while Image uses a
     * DateObject.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "mask") val isMask: Int,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: Long
    )

    @JsonClass(generateAdapter = true)
    data class Image(
        val id: Int,
        @Json(name = "thumbnail") val isThumbnail: Boolean,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        /**
         * The image JSON has no shop id, so the caller passes the owning shop's id, and it becomes
         * the first ShopImage argument.
         */
        fun toEntity(shopId: Int): ShopImage = ShopImage(
            shopId,
            id,
            isThumbnail,
            fileName,
            updatedAt
        )
    }

    /**
     * Arguments are positional, so their order must match the Data and State constructors.
     */
    fun toEntity(): MappedShopEntity = MappedShopEntity(
        Data(
            id,
            name,
            description,
            address,
            url,
            sns,
            promotion,
            latitude,
            longitude,
            distance,
            Data.State(
                state.id,
                state.name,
                state.key,
                state.value
            ),
            createdAt,
            updatedAt,
            deletedAt,
            endedAt,
        ),
        images.map { it.toEntity(id) },
        categories.map { it.toEntity() }
    )
}
