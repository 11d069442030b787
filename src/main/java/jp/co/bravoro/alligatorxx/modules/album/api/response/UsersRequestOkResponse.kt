/*
 * Body of the allow call, which holds only its result code.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response

data class UsersRequestOkResponse(
    val result: AlbumResult
)
