/*
 * Moshi model of a favorite-follower list response whose rows convert into FavoriteFollower
 * entities. Each row's toEntity splits its fields into a FavoriteFollower.Data and a list of
 * profile images, and favoriteFollowers converts all rows at once.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class FavoriteFollowerGetResponse(
	val result: Int,
	val data: List<Data>,
	val count: Int? = null,
) {
	data class Data(
		@Json(name = "public_key") val publicKey: String,
		val name: String,
		val country: Country,
		val height: Int,
		val weight: Int,
		val age: Int,
		val thumbnail: Int,
		@Json(name = "profile_images") val profileImages: List<ProfileImage> = listOf(),
		@Json(name = "login_at") val loginAt: DateObject,
		@Json(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
		@Json(name = "is_breeding_follower") val isBreedingFollower: Boolean,
		@Json(name = "howling_type") val howlingType: HowlingType,
		val date: DateObject,
	) {
		fun toEntity(): FavoriteFollower {
			val favoriteFollowerData = FavoriteFollower.Data(
				publicKey = publicKey,
				name = name,
				country = country,
				height = height,
				weight = weight,
				age = age,
				thumbnail = thumbnail,
				loginAt = loginAt,
				isFavoriteFollower = isFavoriteFollower,
				isBreedingFollower = isBreedingFollower,
				howlingType = howlingType,
				date = date
			)

			// Nested image objects carry no owner key, so each one is stamped with this row's
			// publicKey. An empty profileImages list yields an entity with no images.
			val favoriteFollowerProfileImage = profileImages.map { it.toEntity(publicKey = publicKey) }

			return FavoriteFollower(
				data = favoriteFollowerData,
				profileImages = favoriteFollowerProfileImage
			)
		}

		/**
		 * Defaults stand in for missing image keys; updatedAt has no default.
		 */
		data class ProfileImage(
			@Json(name = "image_number") val imageNumber: Int = 1,
			@Json(name = "mask") val isMask: Boolean = false,
			@Json(name = "file_name") val fileName: String = "",
			@Json(name = "updated_at") val updatedAt: DateObject,
		) {

			fun toEntity(publicKey: String): FavoriteFollower.ProfileImage {
				return FavoriteFollower.ProfileImage(
					imageNumber = imageNumber,
					isMask = isMask,
					fileName = fileName,
					updatedAt = updatedAt,
					publicKey = publicKey
				)
			}
		}
	}

	/**
	 * A computed getter re-maps data on every access, building new entities each time; empty data
	 * gives an empty list.
	 */
	val favoriteFollowers: List<FavoriteFollower>
		get() = data.map { it.toEntity() }
}
