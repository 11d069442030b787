/*
 * Models an album payload mapped from JSON by Moshi and turns it into an AlbumUser record. Album
 * carries user and target states, an image list, a count and top-level file names. toRecord
 * unwraps the nested State objects and stamps the album data and every image with the same
 * caller-supplied publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.profile.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumUser

data class Album(
    @Json(name = "user_state") val userState : State = State(),
    @Json(name = "target_state") val targetState: State = State(),
    @Json(name = "images") val images: List<Image> = listOf(),
    @Json(name = "count") val count: Int = 0,
    @Json(name = "file_name") val fileName: String? = null,
    @Json(name = "mask_file_name") val maskFileName: String? = null,
){
    data class Image(
        @Json(name = "file_name") val fileName: String = "",
        @Json(name = "mask_file_name") val maskFileName: String = "",
        @Json(name = "updated_at") val updatedAt: DateObject,
    )

    data class State(
        val state: AlbumStatus? = null
    )

    /**
     * publicKey is not in the payload; the value passed in is set on the album data and on each
     * mapped image.
     */
    fun toRecord(publicKey: String): AlbumUser{
        return AlbumUser(
            AlbumUser.Data(
                publicKey = publicKey,
                fileName = fileName,
                maskFileName = maskFileName,
                count = count,
                userState = userState.state,
                targetState = targetState.state
            ),
            images.map {
                AlbumUser.UserProfileAlbumImage(
                    publicKey = publicKey,
                    fileName = it.fileName,
                    maskFileName = it.maskFileName,
                    updatedAt = it.updatedAt
                )
            }
        )
    }
}
