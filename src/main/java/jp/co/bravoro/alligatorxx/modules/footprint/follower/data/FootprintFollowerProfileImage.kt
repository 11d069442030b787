/*
 * Room entity for one profile image of a follower, keyed by the owner's public key and image
 * number and linked to the follower table.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * With the composite key, REPLACE overwrites one image slot per user, and CASCADE removes a
 * follower's images when that follower's row is deleted.
 */
@Entity(
    tableName = "table_footprint_follower_profile_images",
    indices = [],

    primaryKeys = ["user_public_key", "image_number"],
    foreignKeys = [ForeignKey(
        entity = FootprintFollowerData::class,
        parentColumns = ["public_key"],
        childColumns = ["user_public_key"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class FootprintFollowerProfileImage(
    @ColumnInfo(name = "user_public_key")
    val publicKey: String,
    @ColumnInfo(name = "image_number")
    val imageNumber: Int,
    @ColumnInfo(name = "is_mask")
    val isMask: Boolean,
    @ColumnInfo(name = "file_name")
    val fileName: String,
    val updatedAt: Long
)
