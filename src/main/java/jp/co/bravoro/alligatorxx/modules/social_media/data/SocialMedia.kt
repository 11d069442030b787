package jp.co.bravoro.alligatorxx.modules.social_media.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Stored in the social_media table, which the DAO queries name.
 */
@Entity(tableName = "social_media")
data class SocialMedia(
    @PrimaryKey
    val id: Int,
    val name: String,
    val url: String,
    @ColumnInfo(name = "created_at") val createdAt: DateObject,
    @ColumnInfo(name = "updated_at") val updatedAt: DateObject,
    @ColumnInfo(name = "deleted_at") val deletedAt: DateObject?
)
