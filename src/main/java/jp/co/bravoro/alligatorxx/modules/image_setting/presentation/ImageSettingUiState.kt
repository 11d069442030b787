package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

/**
 * ImageSettingの画面状態を表す不変のデータクラス。
 */
data class ImageSettingUiState(
    // 表示すべき画像設定リスト
    val imageSettings: List<ImageSetting> = emptyList(),

    // ユーザーが現在編集中の、単一の画像設定
    val currentImageSetting: ImageSetting? = null,

    // UI状態
    val showPhotoActionModal: Boolean = false,
    val showDeleteImageConfirm: Boolean = false
)
