/*
 * Room query result that pairs one footprint follower row with every profile image whose
 * user_public_key matches its public_key.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data

import androidx.room.Embedded
import androidx.room.Relation

data class FootprintFollower(
    @Embedded
    val footprint: FootprintFollowerData,
    @Relation(
        parentColumn = "public_key",
        entityColumn = "user_public_key"
    )
    val profileImages: List<FootprintFollowerProfileImage>,
)
