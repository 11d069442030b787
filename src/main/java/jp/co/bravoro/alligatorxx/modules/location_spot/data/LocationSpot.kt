/*
 * Room model for a list of nearby profiles: each Data row is stored in location_spot_profiles, and
 * its images are stored as ProfileImage rows in location_spot_profile_images. LocationSpot itself
 * has no table. Room builds it from one Data row plus every ProfileImage row whose publicKey
 * equals that row's publicKey. Both publicKey columns are declared with NOCASE collation.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class LocationSpot(
    @Embedded
    val data: Data,
    @Relation(
        parentColumn = "publicKey",
        entityColumn = "publicKey",
    )
    val profileImages: List<ProfileImage>
) {
    @Entity(tableName = "location_spot_profiles")
    data class Data(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        @ColumnInfo(collate = ColumnInfo.NOCASE)
        val publicKey: String,
        val thumbnail: Int,
        val loginDate: Long,
        val distance: Int,
        val isFavoriteFollower: Boolean,
        val isBreedingFollower: Boolean,
        val howlingType: Int,
    )

    @Entity(
        tableName = "location_spot_profile_images",
        indices = [Index(value = ["publicKey"])]
    )
    data class ProfileImage(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        @ColumnInfo(collate = ColumnInfo.NOCASE)
        val publicKey: String = "",
        val imageNumber: Int,
        val isMask: Boolean,
        val fileName: String,
        @Embedded
        val updatedAt: DateObject,
    )
}
