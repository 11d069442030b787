package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

/**
 * Every field has a default, so an empty instance means no settings, nothing selected, modal
 * closed and no upload.
 */
data class RegistrationImageUiState (
    val imageSettings: List<ImageSetting> = emptyList(),

    /** 現在の対象画像設定情報 */
    val currentImageSetting: ImageSetting? = null,

    /** 写真操作モーダルの開閉状態 */
    val showPhotoActionModal: Boolean = false,

    /** アップロード処理が実行されたか */
    val uploaded: Boolean = false,

    /** 次へ進むかどうか */
    val isNext: Boolean = false,

    /** 利用規約への同意状態 */
    val isAcceptedTermsOfService: Boolean = false,

    /** 案内が表示済みか */
    val isShownInformation: Boolean = false,
)
