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
)
