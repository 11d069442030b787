/*
 * Moshi shape of one social media item from the API. toEntity copies every field unchanged into
 * the Room entity of the same name in the data package.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class SocialMedia(
    val id: Int,
    val name: String,
    val url: String,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
    @Json(name = "deleted_at") val deletedAt: DateObject?
){
    fun toEntity() = jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia(id, name, url, createdAt, updatedAt, deletedAt)
}
