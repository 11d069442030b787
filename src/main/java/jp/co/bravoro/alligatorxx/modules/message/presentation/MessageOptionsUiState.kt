/*
 * Immutable snapshot of the image options screen: edit mode, chosen history items and camera
 * availability.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory

data class MessageOptionsUiState(
    val isEditing: Boolean = false,
    val selected: List<SendImageHistory> = emptyList(),
    val hasCamera: Boolean = true,
)
