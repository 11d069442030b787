/*
 * Holds the immutable screen state for image registration: the image settings, the one being
 * edited, modal and flow flags, and the image limit. It also provides a one-entry sample for
 * previews.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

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

    /** 編集できる画像の枚数（ViewModel は画像設定を1件だけ作る） */
    val maxImageCount: Int = 1,
) {
    companion object {
        /** プレビュー用：未登録の画像設定1件 */
        val DUMMY = RegistrationImageUiState(
            imageSettings = listOf(ImageSetting(isThumbnail = true, imageNumber = 1, isExist = false))
        )
    }
}
