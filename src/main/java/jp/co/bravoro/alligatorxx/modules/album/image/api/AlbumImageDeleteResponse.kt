/*
 * Moshi-parsed reply to a delete request, carrying only a numeric result.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumImageDeleteResponse(
    val result: Int,
) {
}
