/*
 * Joins one popular row with every profile image whose publicKey equals its own, so Room loads
 * them together.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data

import androidx.room.Embedded
import androidx.room.Relation

data class InternationalPopular(
    @Embedded val popular: InternationalPopularData,
    @Relation(
        parentColumn = "publicKey",
        entityColumn = "publicKey",
    )
    val profileImages: List<InternationalPopularProfileImage>,
)
