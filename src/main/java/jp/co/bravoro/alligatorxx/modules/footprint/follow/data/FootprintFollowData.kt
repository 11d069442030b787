/*
 * Describes one follow row, with one row per publicKey as enforced by the unique index.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The unique index on publicKey lets REPLACE inserts overwrite a follower's earlier row, and it
 * lets image rows reference publicKey.
 */
@Entity(tableName = "footprint_follows", indices = [Index(value = ["publicKey"], unique = true)])
data class FootprintFollowData(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val publicKey: String,
    val name: String,
    val thumbnail: Int,
    val country: Int,
    val height: Int,
    val weight: Int,
    val age: Int,
    val loginAt: DateObject,
    val isFavoriteFollower: Boolean,
    val isBreedingFollower: Boolean,
    val howlingType: Int,
    val date: Long
)
