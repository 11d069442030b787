package jp.co.bravoro.alligatorxx.modules.video_link.data

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Author is matched by author_id, Live by the link's own id against video_link_id; each is null
 * when no row matches.
 */
data class VideoLinkData(
    @Embedded val videoLink: VideoLink,
    @Relation(
        parentColumn = "author_id",
        entityColumn = "id",
    )
    val author: Author?,
    @Relation(
        parentColumn = "id",
        entityColumn = "video_link_id",
    )
    val live: Live?
)
