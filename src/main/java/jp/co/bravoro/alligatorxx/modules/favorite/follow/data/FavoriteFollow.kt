/*
 * Room models for followed users: Data rows live in favorite_follows, ProfileImage rows live in
 * favorite_follow_profile_images keyed by publicKey and imageNumber, and FavoriteFollow joins each
 * Data row with every image sharing its publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Room fills profileImages with a second query on publicKey, so loading needs a transaction; a
 * user without images gets an empty list.
 */
data class FavoriteFollow(
        @Embedded val data: Data,
        @Relation(parentColumn = "publicKey", entityColumn = "publicKey")
        val profileImages: List<ProfileImage>
) {
    @Entity(tableName = "favorite_follows")
    data class Data(
            @PrimaryKey(autoGenerate = true)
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

    /**
     * The composite key means writing the same imageNumber again for a publicKey replaces that
     * image.
     */
    @Entity(tableName = "favorite_follow_profile_images", primaryKeys = ["publicKey", "imageNumber"])
    data class ProfileImage(
            val publicKey: String,
            val imageNumber: Int,
            val isMask: Boolean,
            val fileName: String,
            val updatedAt: DateObject
    )
}
