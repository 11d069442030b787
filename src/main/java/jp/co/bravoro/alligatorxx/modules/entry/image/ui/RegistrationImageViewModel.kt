/*
 * Runs a profile-image registration screen: on creation it loads one main image slot, the
 * terms-consent flag and the information-shown flag into a StateFlow, and user actions then select
 * a slot as currentImageSetting before emitting one-shot SharedFlow events that tell the View to
 * show dialogs, check camera permission or open camera, gallery, cropper and preview. The usual
 * order is to select a slot, call openPreview after cropping, then call upload, which rebuilds the
 * slots from the profile image model. Navigation uses the isNext state flag, which next sets after
 * login and consumeNext clears.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModel
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 登録画像画面（プロフィール画像・サムネイル）のViewModel。
 *
 * - **管理する主なstate**: 画像スロット一覧・現在編集中の画像設定・各種フラグ類
 */
class RegistrationImageViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    private val profileImageModel: ProfileImageModel,
    termsOfServiceModel: StartupTermsOfServiceModel,
    startupInformationModel: StartupInformationModel,                 // 初回画面表示済みフラグの管理
) : ViewModel() {


    // ─── 内部状態 ───────────────────────────────────────────────────────────────

    /** 画像スロット一覧・現在選択中の画像設定・各種アクションフラグを保持する内部 StateFlow。 */
    private val _uiState = MutableStateFlow(RegistrationImageUiState())

    /** View側に公開する読み取り専用の [RegistrationImageUiState]。 */
    val uiState: StateFlow<RegistrationImageUiState> = _uiState.asStateFlow()


    // ─── イベント状態（SharedFlow） ──────────────────────────────────────────────
    // 名詞形 = 状態の公開 ／ 動詞形 = 命令（emitしてViewに「〜せよ」を指示）
    // 命名規約: _X（private MutableSharedFlow）/ X（public SharedFlow）

    /**
     * 写真登録ボタンがタップされたとき、どのスロットかを Int で通知する。
     * View 側で受け取り、カメラ・ギャラリー選択ダイアログを「表示せよ」と指示される。
     */
    private val _showPhotoAction = MutableSharedFlow<Int>()
    val showPhotoAction: SharedFlow<Int> = _showPhotoAction.asSharedFlow()

    /**
     * These SharedFlows have no replay or buffer, so emit suspends until every current collector
     * has received the value, and a value emitted while the View is not collecting is lost; this
     * one carries the slot number.
     */
    private val _shouldCameraPermissionCheck = MutableSharedFlow<Int>()
    val checkCameraPermission: SharedFlow<Int> = _shouldCameraPermissionCheck.asSharedFlow()

    /**
     * カメラが選択されたとき、Boolean で通知する。
     * View 側で受け取り、カメラ起動を「起動せよ」と指示される。
     */
    private val _openCamera = MutableSharedFlow<Boolean>()
    val openCamera: SharedFlow<Boolean> = _openCamera.asSharedFlow()

    /**
     * ギャラリーが選択されたとき、Boolean で通知する。
     * View 側で受け取り、ギャラリー起動を「起動せよ」と指示される。
     */
    private val _openGallery = MutableSharedFlow<Boolean>()
    val openGallery: SharedFlow<Boolean> = _openGallery.asSharedFlow()

    /**
     * カメラ・ギャラリーから画像Uriを取得した後、Boolean で通知する。
     */
    private val _openCropper = MutableSharedFlow<Boolean>()
    val openCropper: SharedFlow<Boolean> = _openCropper.asSharedFlow()

    /**
     * 画像の加工後、プレビュー表示を Boolean で通知する。
     */
    private val _openPreview = MutableSharedFlow<Boolean>()
    val openPreview: SharedFlow<Boolean> = _openPreview.asSharedFlow()

    /**
     * 画像アップロード完了を Boolean で通知する。
     * View 側で受け取り、完了メッセージを「表示せよ」と指示される。
     */
    private val _showUploadCompleted = MutableSharedFlow<Boolean>()
    val showUploadCompleted: SharedFlow<Boolean> = _showUploadCompleted.asSharedFlow()

    /**
     * 画像アップロードを促すメッセージを Boolean で通知する。
     * View 側で受け取り、メッセージを「表示せよ」と指示される。
     */
    private val _showNeedUpload = MutableSharedFlow<Boolean>()
    val showNeedUpload: SharedFlow<Boolean> = _showNeedUpload.asSharedFlow()


    // ─── 初期化 ────────────────────────────────────────────────────────────────

    init {
        // The load runs in a coroutine, so uiState holds the RegistrationImageUiState defaults
        // until createImageSettings returns.
        viewModelScope.launch {
            _uiState.emit(
                _uiState.value.copy(
                    imageSettings = createImageSettings(),
                    isPrivacyPolicyConsented = termsOfServiceModel.isAccepted(),
                    shouldShowInformation = startupInformationModel.isShown()
                )
            )
        }
    }

    /**
     * Builds a list with exactly one entry, the main slot, whose number comes from the model's
     * thumbnail setting.
     */
    private suspend fun createImageSettings(): List<ImageSetting> {
        val list = mutableListOf<ImageSetting>()
        val profileImages = profileImageModel.getProfileImages()
        val thumbnail = profileImageModel.getThumbnail().toInt()
        // This is null when no stored profile image has the thumbnail's number; then isUploaded is
        // false and both URL builders receive null.
        val profileImage = profileImages.firstOrNull { it.imageNumber == thumbnail }
        list.add(
            ImageSetting(
                original = profileImageModel.createUri("original${thumbnail}")!!,
                originalUrl = profileImageModel.createOriginalUrl(profileImage, false),
                thumbnail = profileImageModel.createUri("thumbnail${thumbnail}")!!,
                thumbnailUrl = profileImageModel.createThumbnailUrl(profileImage, false),
                isMain = true,
                imageNumber = thumbnail,
                isUploaded = profileImage != null
            )
        )

        return list
    }

    /**
     * ファイル名から画像用の Uri を生成する。
     */
    suspend fun createUri(fileName: String): Uri? = profileImageModel.createUri(fileName)

    // ─── 画像ピッカー関連 ────────────────────────────────────────────────────────

    /**
     * 指定スロットの写真アクションを開く。
     *  - uiState 経由: 現在の画像設定を指定スロットに更新
     *  - showPhotoAction 経由: ダイアログを「表示せよ」
     */
    fun openPhotoAction(imageNumber: Int) = viewModelScope.launch {
        // The slot is stored before the event is emitted, so later calls such as openPreview and
        // upload target it; an unknown number stores null.
        _uiState.emit(
            _uiState.value.copy(
                currentImageSetting = _uiState.value.imageSettings.firstOrNull { it.imageNumber == imageNumber })
        )
        _showPhotoAction.emit(imageNumber)

    }

    /**
     * アップロードを促すメッセージ表示を「表示せよ」。
     */
    fun showNeedUpload() = viewModelScope.launch {
        _showNeedUpload.emit(true)
    }

    /**
     * 指定スロットを選択し、カメラ権限の確認を指示する
     *
     */
    fun checkCameraPermission(imageNumber: Int) = viewModelScope.launch {
        // Selects the slot in the same way as openPhotoAction, but asks the View for a permission
        // check instead of the dialog.
        _uiState.emit(
            _uiState.value.copy(
                currentImageSetting = _uiState.value.imageSettings.firstOrNull { it.imageNumber == imageNumber })
        )
        _shouldCameraPermissionCheck.emit(imageNumber)
    }

    /**
     * カメラを開く
     *
     */
    fun openCamera() = viewModelScope.launch {
        // Does not change currentImageSetting, so it relies on a slot chosen earlier through
        // openPhotoAction or checkCameraPermission.
        _openCamera.emit(true)
    }

    /**
     * ギャラリーを開く
     *
     */
    fun openGallery(imageNumber: Int) = viewModelScope.launch {
        // Selects the slot here, because the gallery path can be reached without an earlier
        // selection.
        _uiState.emit(
            _uiState.value.copy(
                currentImageSetting = _uiState.value.imageSettings.firstOrNull { it.imageNumber == imageNumber })
        )
        _openGallery.emit(true)
    }

    /**
     * トリミングページを開く
     *
     */
    fun openCropper() = viewModelScope.launch {
        _openCropper.emit(true)
    }

    /**
     * プレビューページを開く
     *
     */
    fun openPreview(original: Uri, thumbnail: Uri) = viewModelScope.launch {
        // If processing returns null, the coroutine ends with no state change and no preview
        // event.
        val imagePath = profileImageModel.processImage(original) ?: return@launch

        // Only the selected slot changes: original becomes the processed path and thumbnail is the
        // given Uri. If nothing is selected, no slot matches and the list is unchanged.
        val newList = _uiState.value.imageSettings.map { image ->
            if (image.imageNumber == _uiState.value.currentImageSetting?.imageNumber) {
                image.copy(original = imagePath, thumbnail = thumbnail)
            } else {
                image
            }
        }
        // currentImageSetting is taken again from the new list so that it holds the new Uris that
        // upload will send.
        _uiState.emit(
            _uiState.value.copy(
                imageSettings = newList,
                currentImageSetting = newList.firstOrNull { it.imageNumber == _uiState.value.currentImageSetting?.imageNumber }
            )
        )
        _openPreview.emit(true)
    }

    /**
     * Upload a new profile image.
     * When complete, reload the image settings and emit the upload-completed event.
     */
    fun upload() = viewModelScope.launch {
        // Without a selected slot, upload does nothing.
        val currentImage = _uiState.value.currentImageSetting ?: return@launch

        // Set uploading state
        _uiState.emit(
            _uiState.value.copy(
                imageSettings = _uiState.value.imageSettings.map { image ->
                    if (image.imageNumber == currentImage.imageNumber) {
                        // isUploading is set only on the slot being uploaded, so the View can mark
                        // just that slot as busy.
                        image.copy(isUploading = true)
                    } else {
                        image
                    }
                }
            )
        )

        // The Uris come from the currentImage snapshot taken before the uploading state was
        // emitted, together with the "public_key" value read from User.
        profileImageModel.upload(
            currentImage.original,
            currentImage.thumbnail,
            User.getString("public_key"),
            currentImage.imageNumber
        )

        // Rebuilding from the model replaces every slot, and isUploading takes whatever value
        // createImageSettings gives it.
        val imageSettings = createImageSettings()

        // Reload data and mark upload complete, then emit the completed event
        _uiState.emit(
            _uiState.value.copy(
                imageSettings = imageSettings,
                currentImageSetting = imageSettings.firstOrNull { it.imageNumber == currentImage.imageNumber },
                true
            )
        )
        // The completion event follows the state update, so collectors see the reloaded slots when
        // they handle it.
        _showUploadCompleted.emit(true)
    }

    // ─── ナビゲーション ──────────────────────────────────────────────────────────

    /**
     * ログインし、次画面への遷移を指示する。
     */
    fun next() = viewModelScope.launch {
        // login runs before isNext is set; if it throws, the flag stays false and no navigation is
        // signalled.
        appStatusModel.login()
        // This is state rather than an event, so the flag stays set until the View has navigated
        // and calls consumeNext().
        _uiState.emit(_uiState.value.copy(isNext = true))
    }

    /**
     * 次画面への遷移済みとして isNext を戻す。
     */
    fun consumeNext() = viewModelScope.launch {
        // Without this reset, isNext would stay true and a re-collecting View would navigate
        // again.
        _uiState.emit(_uiState.value.copy(isNext = false))
    }

    // ─── リセット ────────────────────────────────────────────────────────────────

    /**
     * 画像関連のstateをリセットする。
     */
    fun reset() = viewModelScope.launch {
        // Only imageSettings is reloaded, so the consent and information flags return to their
        // RegistrationImageUiState defaults rather than to the model values read in init.
        _uiState.emit(
            RegistrationImageUiState(
                imageSettings = createImageSettings(),
            )
        )
    }


}
