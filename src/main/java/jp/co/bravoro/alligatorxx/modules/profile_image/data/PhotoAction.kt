/*
 * Enumerates four named actions that can be taken on a profile photo.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.data

enum class PhotoAction {
    CAMERA, GALLERY, CHANGE_THUMBNAIL, DELETE_IMAGE
}
