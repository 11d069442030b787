/*
 * Body of the deny call, which holds only its result code.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response

data class UsersRequestNgResponse(
    val result: AlbumResult
)
