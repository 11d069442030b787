package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both relations match authorId; authorType tells which one the row is for.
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
        parentColumn = "authorId",
        entityColumn = "id"
    )
    var live: Live?
)
