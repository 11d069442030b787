/*
 * Models one favorite follower as a single row of profile fields together with its profile image
 * records; the DAO inserts these two parts as separate lists and pages them back as whole
 * FavoriteFollower values.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data

import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class FavoriteFollower(
    val data: Data,
    val profileImages: List<ProfileImage>
) {
    /**
     * The id defaults to 0 when the caller does not supply one.
     */
    data class Data(
        val id: Int = 0,
        val publicKey: String,
        val name: String,
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        val thumbnail: Int,
        val loginAt: DateObject,
        val isFavoriteFollower: Boolean,
        val isBreedingFollower: Boolean,
        val howlingType: HowlingType,
        val date: DateObject
    )

    data class ProfileImage(
        val publicKey: String,
        val imageNumber: Int,
        val isMask: Boolean,
        val fileName: String,
        val updatedAt: DateObject
    )
}
