/*
 * Room schema for stored breeding followers: one row per follower keyed by publicKey, and image
 * rows tied to that follower by the same key. BreedingFollow is what Room builds on reads,
 * embedding a follower row and attaching every image row whose publicKey matches.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class BreedingFollow(
    @Embedded
    val data: Data,
    @Relation(
        parentColumn = "publicKey",
        entityColumn = "publicKey"
    )
    val profileImages: List<ProfileImage>
) {

    /**
     * publicKey is the primary key, so inserting a second row with the same key replaces the
     * first; id is a plain column that does not identify rows.
     */
    @Entity(tableName = "breeding_followers")
    data class Data(
        val id: Int = 0,
        @PrimaryKey
        val publicKey: String,
        val thumbnail: Int,
        val loginAt: DateObject,
        val isFavoriteFollower: Boolean,
        val isBreedingFollower: Boolean,
        val howlingType: HowlingType,
        val distance: Long
    )

    /**
     * Each follower has at most one image per imageNumber; deleting the follower row, including
     * the delete done by a REPLACE insert, also removes its images.
     */
    @Entity(
        tableName = "breeding_follower_profile_images",
        foreignKeys = [
            ForeignKey(
                entity = Data::class,
                parentColumns = ["publicKey"],
                childColumns = ["publicKey"],
                onDelete = ForeignKey.CASCADE
            )
        ],
        primaryKeys = ["publicKey", "imageNumber"]
    )
    data class ProfileImage(
        val publicKey: String,
        val imageNumber: Int,
        val isMask: Boolean,
        val fileName: String,
        val updatedAt: DateObject
    )
}
