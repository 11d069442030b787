/*
 * Room entity for the authors table, one row per id. Every column has a default, so an Author can
 * be built with no arguments. Serializable lets instances be passed where Java serialization is
 * used.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "authors")
data class Author(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = -1,
    @ColumnInfo(name = "category_id") var categoryId: Int = -1,
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "description") var description: String = "",
    @ColumnInfo(name = "channel_id") var channelId: String = "",
    @ColumnInfo(name = "channel_url") var channelUrl: String = "",
    @ColumnInfo(name = "channel_thumbnail") var channelThumbnail: String = "",
    @ColumnInfo(name = "fetched_at") var fetchedAt: String = "",
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
    @ColumnInfo(name = "deleted_at") var deletedAt: String = ""
) : Serializable
