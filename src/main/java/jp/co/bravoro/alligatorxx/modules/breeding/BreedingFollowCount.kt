/*
 * Room row that stores one follow count per publicKey, which is its primary key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "breeding_follow_count")
data class BreedingFollowCount(
    @PrimaryKey val publicKey: String?,
    val count: Int
)
