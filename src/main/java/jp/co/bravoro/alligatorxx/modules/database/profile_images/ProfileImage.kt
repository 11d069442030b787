/*
 * Turns a Geolocation user's image list into serializable ProfileImage records, one per image,
 * each stamped with that user's public key.
 */
package jp.co.bravoro.alligatorxx.modules.database.profile_images

import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.location.api.response.Geolocation

class ProfileImage(
    @JvmField var publicKey: String = "",
    @JvmField var imageNumber: Int = 0,
    @JvmField var isMask: Boolean = false,
    @JvmField var fileName: String? = null,
    @JvmField var updatedAt: Long? = null
):Serializable {
    companion object {
        fun convert(user: Geolocation): List<ProfileImage> {
            return user.profileImages.map { image ->
                 ProfileImage().apply {
                    publicKey = user.publicKey
                    imageNumber = image.imageNumber
                    fileName = image.fileName
                    // The source flag is numeric, and only exactly 1 counts as masked, so 0, 2 or
                    // any other value gives false.
                    isMask = image.mask == 1
                    updatedAt = image.updatedAt
                }
            }
        }
    }
}
