/*
 * Mutable, serializable record of one image slot's settings: its size, group, the view that shows
 * it, its number, index, public key, type, a few flags and the list of profile images it belongs
 * with.
 */
package jp.co.bravoro.alligatorxx.common

import android.widget.ImageView

import java.io.Serializable
import java.util.ArrayList

import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage

class ImageSetting : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    var id: Int = 0
    var width = 0
    var height = 0
    var group: String? = null
    var imageView: ImageView? = null
    var imageNumber = 0
    var isExist = false
    var isThumbnail = false
    var canBeThumbnail = false
    var publicKey: String? = null
    var index = 0
    var profileImages: ArrayList<ProfileImage>? = null
    var type: Type? = null

    /**
     * What kind of image the setting is for.
     */
    enum class Type {
        PROFILE_IMAGE,
    }
    /**
     * True for any imageNumber up to 3, including 0 and negatives. For example, 3 gives true and 4
     * gives false.
     */
    val isDeletable get() = imageNumber <= 3
}
