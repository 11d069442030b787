/*
 * Lists the actions the image menu dialog can offer for one slot.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management

enum class ImageMenuType{
        POST_FROM_CAMERA,
        POST_FROM_GALLERY,
        VIEW_PHOTO,
        SELECT_THUMBNAIL,
        DELETE_IMAGE
    }
