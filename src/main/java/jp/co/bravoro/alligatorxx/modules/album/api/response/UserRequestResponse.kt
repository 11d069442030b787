/*
 * Body of the album request call, which holds only its result code.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response

data class UserRequestResponse(
    val result: AlbumResult
)
