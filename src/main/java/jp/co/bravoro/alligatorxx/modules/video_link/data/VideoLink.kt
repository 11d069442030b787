/*
 * Holds one video entry with its category, author reference, pickup flag and watched flag;
 * Serializable with read-only properties.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class VideoLink(
    val id: Int,
    val categoryId: Int,
    val thumbnail: String,
    val title: String,
    val description: String,
    val duration: String?,
    val url: String,
    val authorId: Int,
    val authorType: String,
    val pickup: Boolean,
    val publishedAt: DateObject,
    val createdAt: DateObject?,
    val updatedAt: DateObject?,
    val deletedAt: DateObject?,
    val isWatched: Boolean
): Serializable
