/*
 * Parsed body of the change-thumbnail call: an integer result and its data.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

class ChangeThumbnailResponse (
    val result: Int,
    val data: ChangeThumbnailData
)
