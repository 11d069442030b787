/*
 * Models one followed user as a Data record of profile fields plus that user's profile images.
 * Both nested records carry publicKey, which LikeFollowDao uses to delete a user's rows from the
 * follow and followProfileImages tables.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data

import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class LikeFollow(
        val data : Data,
        val profileImages : List<ProfileImage>
){
        /**
         * id defaults to 0, so callers can build a Data without supplying one.
         */
        data class Data(
                val id : Int = 0,
                val publicKey: String,
                val name: String,
                val country: Country,
                val height: Int,
                val weight : Int,
                val age: Int,
                val thumbnail: Int,
                val loginAt: DateObject,
                val isFavoriteFollower: Boolean,
                val isBreedingFollower: Boolean,
                val howlingType: HowlingType,
                val date: DateObject,
        )

        /**
         * publicKey links each image to the Data record with the same publicKey.
         */
        data class ProfileImage(
                val publicKey: String,
                val imageNumber: Int,
                val isMask: Boolean,
                val fileName: String,
                val updatedAt: DateObject,
        )
}
