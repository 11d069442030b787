/*
 * Room row for one profile image, linked to its user only by a matching publicKey and not by any
 * declared foreign key.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "international_popular_profile_images"
)
data class InternationalPopularProfileImage(
    @PrimaryKey
    val id: Long = 0,
    val publicKey: String = "",
    val imageNumber: Int,
    val isMask: Boolean,
    val fileName: String,
    val updatedAt: Long,
)
