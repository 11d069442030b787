/*
 * Describes one numbered profile image belonging to a follow row.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key allows one row per image number for each publicKey. CASCADE deletes images
 * when their follow row goes.
 */
@Entity(tableName = "footprint_follow_profile_image",  primaryKeys = ["publicKey", "imageNumber"], foreignKeys = [ForeignKey(entity = FootprintFollowData::class, parentColumns = ["publicKey"], childColumns = ["publicKey"], onDelete = ForeignKey.CASCADE)])
data class FootprintFollowProfileImage(
    val publicKey: String,
    val imageNumber: Int,
    val isMask: Boolean,
    val fileName: String,
    val updatedAt: Long
)
