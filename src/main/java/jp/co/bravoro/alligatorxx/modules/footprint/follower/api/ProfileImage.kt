/*
 * Turns a follower profile image from the API into a data-layer record owned by a given follower
 * key.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerProfileImage

// APIから受け取るプロフィール画像。toRecord()でFootprintFollowerProfileImageに変換する
data class ProfileImage(
    @Json(name = "image_number")
    val imageNumber: Int = 0,

    @Json(name = "mask")
    val mask: Int = 1,

    @Json(name = "file_name")
    val fileName: String = "",

    @Json(name = "updated_at")
    val updatedAt: Long = 0,
) {
    /**
     * mask becomes a Boolean: 1, which is also the default, gives isMask true, and any other
     * value, such as 0, gives false.
     */
    fun toRecord(publicKey: String): FootprintFollowerProfileImage {
        return FootprintFollowerProfileImage(
            publicKey = publicKey,
            imageNumber = this.imageNumber,
            isMask = this.mask == 1,
            fileName = this.fileName,
            updatedAt = this.updatedAt
        )
    }
}
