package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Author matches authorId; Live matches the link's own id against video_link_id.
 */
data class VideoLinkData(
    @Embedded
    var videoLink: VideoLink,
    @Relation(
        parentColumn = "authorId",
        entityColumn = "id"
    )
    var author: Author?,
    @Relation(
        parentColumn = "id",
        entityColumn = "video_link_id"
    )
    var live: Live?
)
