/*
 * Parsed body of the delete call: an integer result and DeleteImageData.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

data class DeleteImageResponse(
    val result: Int,
    val data: DeleteImageData
)
