/*
 * Holds the reply to setting album request notification: a result code and the
 * album_request_notify value.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumSetNotifyResponse(
    val result: Int,
    @Json(name = "album_request_notify")val albumRequestNotify: Int
)
