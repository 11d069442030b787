/*
 * Enumerates five image actions: posting by camera or gallery, viewing, thumbnail selection and
 * deletion.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

enum class ImageMenuType {
    POST_FROM_CAMERA,
    POST_FROM_GALLERY,
    VIEW_PHOTO,
    SELECT_THUMBNAIL,
    DELETE_IMAGE
}
