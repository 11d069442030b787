/*
 * Stores one follow count per user in followCount, keyed by publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "followCount")
data class LikeFollowCount(
        @PrimaryKey
        val publicKey: String,
        val count: Int,
)
