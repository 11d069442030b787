/*
 * Immutable state for the image setting screen. By default the list is empty, nothing is selected
 * and no dialog is shown.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

data class ImageSettingUiState(
    val imageSettings: List<ImageSetting> = emptyList(),
    val currentImageSetting: ImageSetting? = null,
    val uploaded: Boolean = false,
    val showDeleteImageConfirm: Boolean = false
)
