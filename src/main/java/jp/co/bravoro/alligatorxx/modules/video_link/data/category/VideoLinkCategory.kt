/*
 * Room entity for a category keyed by id. The category DAO sorts categories by priority and
 * rewrites video_link_count.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VideoLinkCategory(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "priority")
    val priority: Int,
    @ColumnInfo(name = "video_link_count")
    val videoLinkCount: Int,
)
