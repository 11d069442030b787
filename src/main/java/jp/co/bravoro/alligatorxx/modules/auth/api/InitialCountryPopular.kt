/*
 * Holds one profile entry decoded from a JSON API reply by a Moshi-generated adapter, where each
 * @Json annotation maps a snake_case key to its camelCase property and unannotated properties use
 * their own names as keys. The same object can then be put into Android bundles through
 * Parcelable, or through Java serialization, without rebuilding it.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import kotlinx.parcelize.Parcelize

/**
 * The generated adapter rejects input where any of these non-nullable properties is missing or
 * null, so a partial entry fails the whole parse rather than yielding defaults.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class InitialCountryPopular(@Json(name = "public_key") val publicKey: String,
                                 val name:String,
                                 @Json(name = "profile_image") val profileImage: Int,
                                 val thumbnail: Int,
                                 @Json(name = "profile_images") val profileImages: List<ProfileImage>,
                                 val country: Int,
                                 val age: Int,
                                 val weight: Int,
                                 val height: Int,
                                 @Json(name = "login_date") val loginDate: Long,
                                 @Json(name = "login_at") val loginAt: DateTime,
                                 @Json(name = "is_favorite_follower") val isFavoriteFollower: Int,
                                 @Json(name = "is_breeding_follower") val isBreedingFollower: Int,
                                 @Json(name = "icon_type") val iconType: Int,
                                 @Json(name = "howling_type") val howlingType: Int,
                                 val count: Int,
                                 val date: Long,
                                 @Json(name = "level_order")val levelOrder: Int): Parcelable, Serializable
