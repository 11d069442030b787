/*
 * Defines the Room model for location search results. A row in location_search_users is paired
 * with the rows in location_search_users_profile_images that share its public_key, and the two are
 * joined only when read through LocationSearchUser.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * This is a result shape, not a table. Room loads data, then fills profileImages with every image
 * row whose public_key equals data.publicKey, and gives an empty list when none match.
 */
data class LocationSearchUser(
    @Embedded val data: Data,
    @Relation(
        parentColumn = "public_key",
        entityColumn = "public_key"
    )
    val profileImages: List<ProfileImage>
) {
    /**
     * id defaults to 0 so that autoGenerate lets Room assign the key on insert, which leaves
     * public_key as the only link to images.
     */
    @Entity(tableName = "location_search_users")
    data class Data(
        @PrimaryKey(autoGenerate = true)
        val id: Int =0,
        @ColumnInfo(name = "public_key")
        val publicKey: String,
        val thumbnail: Int,
        @ColumnInfo(name = "login_date")
        val loginDate: DateObject,
        val distance: Int,
        @ColumnInfo(name = "is_favorite_follower")
        val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "is_breeding_follower")
        val isBreedingFollower: Boolean,
        @ColumnInfo(name = "howling_type")
        val howlingType: Int
    )

    /**
     * Each image is one row, and several rows may carry the same public_key, which is how one user
     * gets a list.
     */
    @Entity(tableName = "location_search_users_profile_images")
    data class ProfileImage(
        @PrimaryKey(autoGenerate = true)
        val id: Int =0,
        @ColumnInfo(name = "public_key")
        val publicKey: String,
        @ColumnInfo(name = "image_number")
        val imageNumber: Int,
        @ColumnInfo(name = "is_mask")
        val isMask: Boolean,
        @ColumnInfo(name = "file_name")
        val fileName: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: DateObject
    )
}
