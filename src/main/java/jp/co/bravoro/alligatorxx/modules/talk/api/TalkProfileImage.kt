/*
 * Moshi model of one profile image inside a talk entry. toRecord copies its four fields into the
 * local TalkProfileImage record and adds the owning talk's public key.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkProfileImage as TalkProfileImageData

data class TalkProfileImage(
    @Json(name = "image_number")
    val imageNumber: Int,
    @Json(name = "mask")
    val mask: Int,
    @Json(name = "file_name")
    val fileName: String,
    @Json(name = "updated_at")
    val updatedAt: Long,
) {
    /**
     * publicKey is supplied by the caller, such as Talk.toRecord, because the image JSON does not
     * include it.
     */
    fun toRecord(publicKey: String): TalkProfileImageData {
        return TalkProfileImageData(
            publicKey = publicKey,
            imageNumber = imageNumber,
            mask = mask,
            fileName = fileName,
            updatedAt = updatedAt
        )
    }
}
