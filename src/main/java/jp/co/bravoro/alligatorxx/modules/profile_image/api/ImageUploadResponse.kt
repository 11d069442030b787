/*
 * Parsed body of the upload call: an integer result and ImageData.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

data class ImageUploadResponse (
    val result: Int,
    val data: ImageData,
)
