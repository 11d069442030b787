/*
 * Describes the JSON shape of a shop record that Moshi decodes, and turns it into the storage-side
 * Shop entity. Moshi's generated adapters match snake_case keys to these properties through the
 * @Json names. toEntity builds a ShopEntity.Data from the scalar fields and the nested state, then
 * converts images, categories and social media accounts list by list. The users list and its
 * profile images are not carried into the entity.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.social_media.ShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop as ShopEntity

/**
 * The "sns" key decodes into other. deletedAt is the only nullable top-level field, so a JSON null
 * in any other field makes the generated adapter throw rather than decode.
 */
@JsonClass(generateAdapter = true)
data class Shop(
    val id: Int,
    val name: String,
    val description: String,
    val address: String,
    val url: String,
    @Json(name = "sns") val other: String,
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

    val categories: List<ShopCategory>,
    @Json(name = "social_media_accounts") val socialMediaAccounts: List<ShopSocialMediaAccount>
) {
    @JsonClass(generateAdapter = true)
    data class State(
        val id: Int,
        val name: String,
        val key: String,
        val value: Int
    )

    /**
     * Follower flags and howling_type arrive as integers and stay Int, unlike Image.isThumbnail,
     * which decodes as a Boolean; loginAt and distance may be null.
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
        @Json(name = "howling_type") val howlingType: Int
    )

    @JsonClass(generateAdapter = true)
    data class Image(
        val id: Int,
        @Json(name = "thumbnail") val isThumbnail: Boolean,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        /**
         * Image JSON has no shop id, so the caller passes it in. Arguments are positional, so
         * their order must match the ShopEntity.Image constructor, with the shop id first.
         */
        fun toEntity(shopId: Int): ShopEntity.Image = ShopEntity.Image(
            shopId,
            id,
            isThumbnail,
            fileName,
            updatedAt
        )
    }

    /**
     * updatedAt here is a raw Long, while Image.updatedAt uses DateObject.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileImage(
        @Json(name="image_number") val imageNumber: Int,
        @Json(name="mask") val isMask: Int,
        @Json(name="file_name") val fileName: String,
        @Json(name="updated_at") val updatedAt: Long
    )

    /**
     * State is rebuilt field by field into the entity's own State type. Each image gets this
     * shop's id, and empty lists map to empty lists.
     */
    fun toEntity() = ShopEntity(
        ShopEntity.Data(
            this.id,
            this.name,
            this.description,
            this.address,
            this.url,
            this.other,
            this.promotion,
            this.latitude,
            this.longitude,
            this.distance,
            ShopEntity.Data.State(
                this.state.id,
                this.state.name,
                this.state.key,
                this.state.value
            ),
            this.createdAt,
            this.updatedAt,
            this.deletedAt,
            this.endedAt
        ),
        images.map {it.toEntity(this.id)},
        categories.map { it.toEntity() },
        socialMediaAccounts.map { it.toEntity() }
    )
}
