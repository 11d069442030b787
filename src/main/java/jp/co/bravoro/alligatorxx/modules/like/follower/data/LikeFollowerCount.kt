/*
 * Stores one follower count per publicKey, so a replacing write with the same key overwrites the
 * earlier count.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "likeFollowerCount")
data class LikeFollowerCount (
    @PrimaryKey
    @ColumnInfo(name = "publicKey")
    val publicKey: String,

    @ColumnInfo(name = "count")
    val count: Int
)
