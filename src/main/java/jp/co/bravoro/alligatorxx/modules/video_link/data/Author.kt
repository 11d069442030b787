/*
 * Holds one fetched channel record tied to a category; it is Serializable, and every property is a
 * read-only val.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * fetchedAt is required, while createdAt, updatedAt and deletedAt may be null.
 */
data class Author(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val description: String,
    val channelId: String,
    val channelUrl: String,
    val channelThumbnail: String,
    val fetchedAt: DateObject,
    val createdAt: DateObject?,
    val updatedAt: DateObject?,
    val deletedAt: DateObject?
): Serializable
