/*
 * Pairs one stored follow row with all profile image rows sharing its publicKey, which Room loads
 * as a relation.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data

import androidx.room.Embedded
import androidx.room.Relation

data class FootprintFollow(
    @Embedded
    val footprint: FootprintFollowData,

    @Relation(parentColumn = "publicKey", entityColumn = "publicKey")
    val profileImages: List<FootprintFollowProfileImage>
)
