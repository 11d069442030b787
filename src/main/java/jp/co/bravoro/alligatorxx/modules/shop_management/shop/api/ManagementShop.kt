/*
 * Decodes a shop record from a JSON response into Kotlin data classes using Moshi generated
 * adapters, then converts it into the local entity type imported as Entity. toEntity builds the
 * entity's Data from the scalar fields and state, and maps images, categories and social media
 * accounts through their own toEntity methods; users are not passed into the entity.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.social_media.ManagementShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop as Entity

/**
 * Every property except deletedAt is non-null, so a generated adapter rejects a payload where any
 * other key is missing or null; the JSON key sns lands in the property named other.
 */
@JsonClass(generateAdapter = true)
data class ManagementShop(
    val id: Int,
    val name: String,
    val description: String,
    val address: String,
    val url: String,
    @Json(name = "sns") val other: String,
    val promotion: String,
    val latitude: Double,
    val longitude: Double,
    val state: State,
    val users: List<User>,
    val images: List<Image>,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
    @Json(name = "deleted_at") val deletedAt: DateObject?,
    @Json(name = "ended_at") val endedAt: DateObject,
    val categories: List<ManagementShopCategory>,
    @Json(name = "social_media_accounts") val socialMediaAccounts: List<ManagementShopSocialMediaAccount>
) {
    /**
     * isDraft does not come from the JSON; the caller chooses it, defaulting to false. Data
     * arguments are positional, so their order must match the Entity.Data constructor.
     */
    fun toEntity(isDraft: Boolean = false): Entity {
        return Entity(
            Entity.Data(
                id,
                name,
                description,
                address,
                url,
                other,
                promotion,
                latitude,
                longitude,
                Entity.Data.State(
                    state.id,
                   state.name,
                    state.key,
                    state.value,
                ),
                isDraft,
                createdAt,
                updatedAt,
                deletedAt,
                endedAt
            ),
            images.map { it.toEntity(id) },
            categories.map { it.toEntity() },
            socialMediaAccounts.map { it.toEntity() }
        )
    }

    /**
     * toEntity copies State field by field into Entity.Data.State.
     */
    @JsonClass(generateAdapter = true)
    data class State(
        val id: Int,
        val name: String,
        val key: String,
        val value: Int,
    )

    /**
     * The follower flags and howlingType decode as Int, not Boolean; loginAt and distance may be
     * null while loginDate may not.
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
    data class Image(
        val id: Int,
        @Json(name = "thumbnail") val isThumbnail: Boolean,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        /**
         * The image JSON carries no shop id, so the parent shop's id is passed in to link each
         * image entity to its shop.
         */
        fun toEntity(shopId: Int): Entity.Image {
            return Entity.Image(
                shopId = shopId,
                imageId = id,
                isThumbnail = isThumbnail,
                fileName = fileName,
                updatedAt = updatedAt
            )
        }
    }

    /**
     * Unlike the other timestamps here, updatedAt is a plain Long rather than a DateObject, and
     * mask decodes as an Int rather than a Boolean.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "mask") val isMask: Int,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: Long
    )
}
