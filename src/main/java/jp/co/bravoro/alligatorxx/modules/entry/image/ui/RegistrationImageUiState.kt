/*
 * Immutable registration image screen state; every field has a default, so the no-argument
 * constructor gives the starting state.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

/**
 * currentImageSetting starts null, so readers must handle having no selection.
 */
data class RegistrationImageUiState(
    val imageSettings: List<ImageSetting> = listOf(),
    val currentImageSetting: ImageSetting? = null,
    val uploaded: Boolean = false,
    val isNext: Boolean = false,
    val isAcceptedTermsOfService: Boolean = false,
    val isShownInformation: Boolean = false
)
