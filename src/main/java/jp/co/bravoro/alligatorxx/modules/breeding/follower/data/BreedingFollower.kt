/*
 * Room model for a paged follower list: each BreedingFollower pairs one breeding_followers row
 * with every profile image row whose publicKey matches. Room reads Data first, then fills
 * profileImages by that shared key, so a follower with no stored images gets an empty list.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class BreedingFollower(
        @Embedded val data: Data,
        @Relation(parentColumn = "publicKey", entityColumn = "publicKey")
        val profileImages: List<ProfileImage>
) {
        @Entity(tableName = "breeding_followers")
        data class Data(
                @PrimaryKey(autoGenerate = false)
                val id: Int = 0,
                val publicKey: String,
                val thumbnail: Int,
                val loginAt: DateObject,
                val isFavoriteFollower: Boolean,
                val isBreedingFollower: Boolean,
                val howlingType: HowlingType,
                val distance: Long
        )

        @Entity(tableName = "breeding_follower_profile_images", primaryKeys = ["publicKey", "imageNumber"])
        data class ProfileImage(
                val publicKey: String,

                @ColumnInfo(index = true)
                val imageNumber: Int,
                val isMask: Boolean,
                val fileName: String,
                val updatedAt: DateObject
        )
}
