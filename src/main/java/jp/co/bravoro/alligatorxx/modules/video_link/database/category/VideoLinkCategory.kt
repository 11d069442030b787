/*
 * Room entity for one category row, keyed by id, with a display name, a sort priority and a count
 * of video links.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_link_categories")
data class VideoLinkCategory(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = -1,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "priority") var priority: Int = -1,
    @ColumnInfo(name = "video_link_count") var videoLinkCount: Int = 0
)
