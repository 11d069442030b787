package jp.co.bravoro.alligatorxx.modules.video_link.data

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Author and Live are both matched by author_id; each is null when no row matches.
 */
data class VideoLinkData(
    @Embedded val videoLink: VideoLink,
    @Relation(
        parentColumn = "author_id",
        entityColumn = "id",
    )
    val author: Author?,
    @Relation(
        parentColumn = "author_id",
        entityColumn = "id",
    )
    val live: Live?
)
