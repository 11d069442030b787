/*
 * Stores one follower count per publicKey, in a table separate from the follower rows.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "breeding_follower_count")
data class BreedingFollowCount(
    @PrimaryKey
    val publicKey: String,
    val count: Int
)
