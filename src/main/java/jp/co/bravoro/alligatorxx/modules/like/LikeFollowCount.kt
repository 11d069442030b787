/*
 * Room row holding one user's follow count, keyed by public key, so each user has at most one row.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "like_follow_count")
data class LikeFollowCount(
    @PrimaryKey
    @ColumnInfo(name = "public_key")
    val publicKey: String,
    @ColumnInfo(name = "count")
    val count: Int
)
