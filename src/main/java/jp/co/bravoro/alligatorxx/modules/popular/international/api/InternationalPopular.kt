/*
 * Moshi-mapped shape of one international popular entry from the API, with a converter into the
 * local record type. toRecord splits the entry into a data part and a list of profile images, and
 * each image record receives the entry's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularData
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopular as InternationalPopularRecord

data class InternationalPopular(
    @Json(name = "name")
    val name: String,
    @Json(name = "public_key")
    val publicKey: String,
    @Json(name = "thumbnail")
    val thumbnail: Int,
    @Json(name = "profile_images")
    val profileImages: List<InternationalPopularProfileImage>,
    @Json(name = "country")
    val country: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "weight")
    val weight: Int,
    @Json(name = "age")
    val age: Int,
    @Json(name = "login_date")
    val loginDate: Long,
    @Json(name = "login_at")
    val loginAt: LoginAt,
    @Json(name = "is_favorite_follower")
    val isFavoriteFollower: Boolean,
    @Json(name = "is_breeding_follower")
    val isBreedingFollower: Boolean,
    @Json(name = "date")
    val date: Long,
    @Json(name = "count")
    val count: Int,
    @Json(name = "level_order")
    val levelOrder: Int,
) {
    /**
     * The arguments are named because their order differs from this class's fields. An empty
     * profileImages list gives a record with no images.
     */
    fun toRecord(): InternationalPopularRecord = InternationalPopularRecord(
        InternationalPopularData(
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
            levelOrder = levelOrder,
        ),
        profileImages.map { it.toRecord(publicKey) },
    )
}
