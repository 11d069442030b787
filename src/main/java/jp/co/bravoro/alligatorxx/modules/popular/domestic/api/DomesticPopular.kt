/*
 * Holds one domestic popular user as parsed by Moshi from the API and turns it into the data-layer
 * record through toRecord. The flat profile fields are copied into a DomesticPopularData. Each
 * profile image is converted on its own and tagged with this user's public key, so images can be
 * kept apart from the profile yet still linked to it.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularData

data class DomesticPopular(
    @Json(name = "name") val name: String,
    @Json(name = "public_key") val publicKey: String,
    @Json(name = "thumbnail") val thumbnail: Int,
    @Json(name = "profile_images") val profileImages: List<DomesticPopularProfileImage>,
    @Json(name = "country") val country: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "weight") val weight: Int,
    @Json(name = "age") val age: Int,
    @Json(name = "login_date") val loginDate: Long,
    @Json(name = "login_at") val loginAt: LoginAt,
    @Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
    @Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
    @Json(name = "date") val date: Long,
    @Json(name = "count") val count: Int,
    @Json(name = "level_order") val levelOrder: Int
) {
    fun toRecord(): jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular{
        // Only the scalar profile fields are copied here, and the image list travels beside them
        // in the wrapper built below.
        val domesticPopularData = DomesticPopularData(
                publicKey = publicKey,
                name = name,
                thumbnail = thumbnail,
                country = country,
                height = height,
                weight = weight,
                age = age,
                isFavoriteFollower = isFavoriteFollower,
                isBreedingFollower = isBreedingFollower,
                loginDate = loginDate,
                date = date,
                count = count,
                levelOrder = levelOrder
        )
        // Each image gets this user's publicKey, because the image JSON itself carries no owner
        // field.
        return jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular(
            popular = domesticPopularData,
            profileImages = profileImages.map { it.toRecord(publicKey) }
        )
    }
}
