/*
 * Holds the decoded reply of a like-follower fetch and turns it into LikeFollower entities. The
 * JSON keys map to the Data and ProfileImage fields through @Json names. likeFollowers maps each
 * Data row through toEntity, which builds a LikeFollower.Data and gives each profile image its
 * owner's publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class LikeFollowerGetResponse(
  val result: Int,
  val data: List<Data>,
  val count: Int? = null
) {
  /**
   * This is recomputed on every read and is not cached, so an empty data list gives an empty list.
   */
  val likeFollowers: List<LikeFollower>
    get() = data.map {it.toEntity()}

  data class Data(
    @Json(name = "public_key") val publicKey: String,
    val name: String,
    val country: Country,
    val height: Int,
    val weight: Int,
    val age: Int,
    val thumbnail: Int,
    @Json(name = "profile_images") val profileImages:List<ProfileImage> = listOf(),
    @Json(name = "login_at")  val loginAt: DateObject,
    @Json(name = "is_favorite_follower")  val isFavoriteFollower: Boolean,
    @Json(name = "is_breeding_follower")  val isBreedingFollower: Boolean,
    @Json(name = "howling_type")  val howlingType: HowlingType,
    val date: DateObject
  ) {
    fun toEntity(): LikeFollower {
      // The first parameter of LikeFollower.Data keeps its default value
      val data =  LikeFollower.Data(
        publicKey = publicKey, name = name, country = country, height = height, weight = weight, age = age,
        thumbnail = thumbnail, loginAt = loginAt, isFavoriteFollower = isFavoriteFollower,
        isBreedingFollower = isBreedingFollower, howlingType = howlingType, date = date
      )
      // The image entries carry no key of their own, so the parent's publicKey is passed in to tie
      // each image to its follower.
      val likeFollowerProfileImages=profileImages.map { it.toEntity(publicKey) }
      return LikeFollower(data,likeFollowerProfileImages)
    }

    /**
     * updatedAt is the only field with no default, so every ProfileImage must be given one.
     */
    data class ProfileImage(
      @Json(name = "image_number") val imageNumber: Int = 1,
      @Json(name = "mask") val isMask: Boolean = false,
      @Json(name = "file_name") val fileName: String = "",
      @Json(name = "updated_at") val updatedAt: DateObject
    ) {
      fun toEntity(publicKey: String) = LikeFollower.ProfileImage(publicKey, imageNumber, isMask, fileName, updatedAt)
    }
  }
}
