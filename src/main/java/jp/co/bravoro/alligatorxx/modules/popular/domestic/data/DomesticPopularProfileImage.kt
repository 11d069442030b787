/*
 * Room entity for one profile_images row, tied to its owner only by a matching publicKey value.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "profile_images",
)
data class DomesticPopularProfileImage(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0L,
    val publicKey: String = "",
    val imageNumber: Int,
    val isMask: Boolean,
    val fileName: String,
    val updatedAt: Long
)
