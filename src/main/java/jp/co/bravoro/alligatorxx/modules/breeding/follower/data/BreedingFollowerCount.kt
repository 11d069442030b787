/*
 * Holds one follower count per publicKey; a later write for the same key replaces it.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "breeding_follower_count")
data class BreedingFollowerCount(
    @PrimaryKey(autoGenerate = false)
    val publicKey: String,

    val count: Int
)
