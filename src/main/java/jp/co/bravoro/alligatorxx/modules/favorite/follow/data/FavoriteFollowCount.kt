/*
 * Holds one count per publicKey; writing the key again replaces the row.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_follow_count")
data class FavoriteFollowCount(
    @PrimaryKey
    val publicKey: String,
    val count: Int
)
