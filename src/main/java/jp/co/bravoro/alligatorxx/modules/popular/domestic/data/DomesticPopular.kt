/*
 * Pairs one domestic_popular row with every profile_images row that has the same publicKey; Room
 * loads both together as one result.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data

import androidx.room.Embedded
import androidx.room.Relation

data class DomesticPopular(
    @Embedded
    val popular: DomesticPopularData,

    @Relation(
        parentColumn = "publicKey",
        entityColumn = "publicKey"
    )
    val profileImages: List<DomesticPopularProfileImage>
)
