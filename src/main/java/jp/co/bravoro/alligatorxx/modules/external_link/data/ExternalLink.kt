package jp.co.bravoro.alligatorxx.modules.external_link.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import jp.co.bravoro.alligatorxx.datastore.proto.DateObject

/**
 * id is the primary key and keeps the value the server sent.
 */
@Entity
data class ExternalLink(
    @PrimaryKey
    val id: Int,
    val key: String,
    val url: String,
    val createdAt: DateObject,
    val updatedAt: DateObject,
    val deletedAt: DateObject?,
) {
    /**
     * Whether [link] is this URL, or goes on from it with a path, query or fragment.
     */
    fun covers(link: String): Boolean =
        link.startsWith(url) &&
            (link.length == url.length || url.endsWith("/") || link[url.length] in "/?#")
}
