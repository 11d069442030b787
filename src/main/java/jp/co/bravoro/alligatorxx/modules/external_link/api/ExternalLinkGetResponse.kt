/*
 * Holds the parsed external links reply and turns each item into an ExternalLink entity by copying
 * its fields.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.datastore.proto.DateObject
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink

data class ExternalLinkGetResponse(
    val result: Int,
    @Json(name = "external_links")
    val externalLinks: List<Data>,
) {
    /**
     * Maps one to one, so the order and count of externalLinks carry over, and an empty list gives
     * an empty list; items with deletedAt set are kept too.
     */
    fun toEntity(): List<ExternalLink> {
        return externalLinks.map { item ->
            item.toEntity()
        }
    }

    data class Data(
        val id: Int,
        val key: String,
        val url: String,
        @Json(name = "created_at")
        val createdAt: DateObject,
        @Json(name = "updated_at")
        val updatedAt: DateObject,
        @Json(name = "deleted_at")
        val deletedAt: DateObject?,
    ) {
        /**
         * Passes values by position, so their order must match the ExternalLink constructor.
         */
        fun toEntity(): ExternalLink {
            return ExternalLink(
                id, key, url, createdAt, updatedAt, deletedAt
            )
        }
    }
}
