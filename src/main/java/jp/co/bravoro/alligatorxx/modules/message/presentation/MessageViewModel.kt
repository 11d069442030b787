/*
 * Holds the state of one conversation screen in a single MutableStateFlow, keyed by the public key
 * from the navigation arguments, and each action rewrites that state by copying the current value
 * with some fields changed. Init starts concurrent coroutines that fill in a camera temp URI, the
 * saved draft, external links, preference flags, call permission and MQTT updates. Composing takes
 * two steps: a set method stores the content and sets messageType, then send dispatches on
 * messageType to a private sender. That sender clears the pending content before calling its use
 * case. One-shot events leave through shared flows, and helper collectors write _uiState directly.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.call_user_permission.domain.AllowCallUserPermissionUseCase
import jp.co.bravoro.alligatorxx.modules.call_user_permission.domain.DenyCallUserPermissionUseCase
import jp.co.bravoro.alligatorxx.modules.call_user_permission.domain.GetCallUserPermissionUseCase
import jp.co.bravoro.alligatorxx.modules.external_link.domain.GetExternalLinksUseCase
import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.domain.DeleteMessageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.DeleteTalkUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.GetMessageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ReadTalkUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendCameraImageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendGalleryImageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendHistoryImageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendLocationUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendMessageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.SendCameraImageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.SendGalleryImageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.SendHistoryImageUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.SendLocationUseCase
import jp.co.bravoro.alligatorxx.modules.message.domain.SendMessageUseCase
import jp.co.bravoro.alligatorxx.modules.message.edit.domain.GetEditingMessageUseCase
import jp.co.bravoro.alligatorxx.modules.message.edit.domain.SaveEditingMessageUseCase
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

const val MESSAGE_MAX_LENGTH = 200

/**
 * メッセージ画面のViewModel
 * 責務: UI状態の一元管理、UseCaseへの処理委譲、MQTT受信処理、編集状態管理
 */
@HiltViewModel
class MessageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val imageManager: ImageManager,
    private val mqttModel: MqttModel,
    getMessageUseCase: GetMessageUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val resendMessageUseCase: ResendMessageUseCase,
    private val sendLocationUseCase: SendLocationUseCase,
    private val resendLocationUseCase: ResendLocationUseCase,
    private val sendCameraImageUseCase: SendCameraImageUseCase,
    private val resendCameraImageUseCase: ResendCameraImageUseCase,
    private val sendGalleryImageUseCase: SendGalleryImageUseCase,
    private val resendGalleryImageUseCase: ResendGalleryImageUseCase,
    private val sendHistoryImageUseCase: SendHistoryImageUseCase,
    private val resendHistoryImageUseCase: ResendHistoryImageUseCase,
    private val deleteTalkUseCase: DeleteTalkUseCase,
    private val readTalkUseCase: ReadTalkUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val getCallUserPermissionUseCase: GetCallUserPermissionUseCase,
    private val allowCallUserPermissionUseCase: AllowCallUserPermissionUseCase,
    private val denyCallUserPermissionUseCase: DenyCallUserPermissionUseCase,
    private val getEditingMessageUseCase: GetEditingMessageUseCase,
    private val saveEditingMessageUseCase: SaveEditingMessageUseCase,
    private val getExternalLinksUseCase: GetExternalLinksUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {

    // requireNotNull throws IllegalArgumentException when the "public_key" argument is absent, so
    // the view model cannot be built without it; every use case call below is keyed by this value.
    private val publicKey = requireNotNull(savedStateHandle.get<String>("public_key"))

    // Internal rather than private so the collector and update helpers of this package can write
    // it. Missing arguments fall back: name to "", thumbnail to 1 and profile images to an empty
    // list. The two open flags are true only when the argument is exactly true, so null gives
    // false.
    internal val _uiState = MutableStateFlow(
        MessageUiState(
            publicKey = publicKey,
            username = savedStateHandle.get<String>("name") ?: "",
            thumbnail = savedStateHandle.get<Int>("thumbnail") ?: 1,
            profileImages = savedStateHandle.get<List<ProfileImage>>("profile_images") ?: emptyList(),
            showMessageOptions = savedStateHandle.get<Boolean>("open_gallery") == true,
            showPhrasePicker = savedStateHandle.get<Boolean>("open_phrase") == true,
        )
    )
    val uiState: StateFlow<MessageUiState> = _uiState.asStateFlow()
    // cachedIn keeps loaded pages in viewModelScope, so a new collector, for example after a
    // configuration change, reuses them instead of starting paging again.
    val messages: Flow<PagingData<Message>> =
        getMessageUseCase.invoke(publicKey).flow.cachedIn(viewModelScope)

    // These shared flows have no replay and no buffer: an event emitted while nothing collects is
    // dropped, and emit suspends until current collectors have taken it.
    private val _messageDeleteCompleted = MutableSharedFlow<Unit>()
    val messageDeleteCompleted = _messageDeleteCompleted.asSharedFlow()
    private val _visit = MutableSharedFlow<String>()
    val visit = _visit.asSharedFlow()
    private val _showMap = MutableSharedFlow<LatLng>()
    val showMap = _showMap.asSharedFlow()
    private val _allowIncomingPermission = MutableSharedFlow<Unit>()
    val allowIncomingPermission = _allowIncomingPermission.asSharedFlow()
    private val _denyIncomingPermission = MutableSharedFlow<Unit>()
    val denyIncomingPermission = _denyIncomingPermission.asSharedFlow()
    private val _back = MutableSharedFlow<Unit>()
    val back = _back.asSharedFlow()

    // The launches below run concurrently and finish in no fixed order. Each one reads and writes
    // _uiState on the main thread with no suspension in between, so a field set by one survives
    // the others.
    init {
        viewModelScope.launch {
            // Without a temp URI, cameraUri keeps its default from MessageUiState.
            val uri = imageManager.createTempUri() ?: return@launch
            _uiState.value = _uiState.value.copy(cameraUri = uri)
        }

        viewModelScope.launch {
            // markAsRead launches its own coroutine, so this one only starts the read call.
            markAsRead()
        }

        viewModelScope.launch {
            // Keeps isUserProtection in step with every preferences emission for as long as the
            // view model lives.
            userPreferencesRepository.data.map { preferences ->
                preferences.isUserProtection
            }.collect { isUserProtection ->
                _uiState.value = _uiState.value.copy(isUserProtection = isUserProtection)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // fetchIncomingPermission launches its own coroutine on Main, so the IO dispatcher
            // here only starts it; the state write happens on Main.
            fetchIncomingPermission()
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Each MQTT emission goes to MqttStateCollector, which sets the new-message flag from
            // the scroll position and marks the talk read again.
            mqttModel.mqtt.collect(MqttStateCollector(this@MessageViewModel))
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Restores the saved draft for this key; overwriteMessage receives the same text as
            // message, and initializedMessage later resets it to null.
            val message = getEditingMessageUseCase(publicKey)
            _uiState.value = _uiState.value.copy(
                messageType = MessageType.TEXT,
                message = message,
                overwriteMessage = message,
            )
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Each emission replaces externalLinks in full.
            getExternalLinksUseCase().collect { externalLinks ->
                _uiState.value = _uiState.value.copy(externalLinks = externalLinks)
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Reads the stored scam alert flag, passing true as the fallback; hideScamAlert stores
            // false, so later instances start with the alert hidden.
            _uiState.value = _uiState.value.copy(scamAlert = User.getBoolean("scam_alert", true))
        }
    }

    // Each sender launches its own coroutine in viewModelScope, so the job returned here completes
    // once the sender has started, not when the message has gone out. With messageType null, for
    // example after clearMessage, nothing is sent.
    fun send() = viewModelScope.launch(Dispatchers.Main) {
        when (uiState.value.messageType) {
            MessageType.TEXT -> sendMessage()
            MessageType.LOCATION -> sendLocation()
            MessageType.CAMERA_IMAGE -> sendCameraImage()
            MessageType.GALLERY_IMAGE -> sendGalleryImage()
            MessageType.HISTORY_IMAGE -> sendHistoryImage()
            null -> Unit
        }
    }

    // Dispatches on the type stored in the message itself, not on the UI state; any other type,
    // including null, does nothing.
    fun resend(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        when (message.data.messageType) {
            MessageType.TEXT -> resendMessage(message)
            MessageType.LOCATION -> resendLocation(message)
            MessageType.CAMERA_IMAGE -> resendCameraImage(message)
            MessageType.GALLERY_IMAGE -> resendGalleryImage(message)
            MessageType.HISTORY_IMAGE -> resendHistoryImage(message)
            else -> Unit
        }
    }

    // The state changes first, and the draft is then saved in a child coroutine on IO. Unlike
    // pastePhrase, overwriteMessage is left unchanged here.
    fun setMessage(message: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            messageType = MessageType.TEXT,
            message = message,
        )
        launch(Dispatchers.IO) { saveEditingMessageUseCase(publicKey, message) }
    }

    // Resets overwriteMessage to null and leaves message untouched.
    fun initializedMessage() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(overwriteMessage = null)
    }

    // Sets both message and overwriteMessage to the phrase, then saves it as the draft on IO.
    fun pastePhrase(phrase: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            messageType = MessageType.TEXT,
            message = phrase,
            overwriteMessage = phrase,
        )
        launch(Dispatchers.IO) { saveEditingMessageUseCase(publicKey, phrase) }
    }

    // Resets only UI state: a null messageType means send does nothing, and the draft stored by
    // saveEditingMessageUseCase is not changed here.
    fun clearMessage() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            messageType = null,
            message = "",
            overwriteMessage = "",
        )
    }

    // Blank input such as "  \n" returns early and leaves the state unchanged. Otherwise the input
    // is cleared before the use case runs, and the sent text is trimmed, so "  hi " goes out as
    // "hi".
    private fun sendMessage() = viewModelScope.launch(Dispatchers.Main) {
        val message = uiState.value.message

        if (message.isBlank()) return@launch

        _uiState.value = _uiState.value.copy(
            messageType = null,
            message = "",
            overwriteMessage = "",
        )

        sendMessageUseCase(publicKey, message.trim())

        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    // Clears messageType, so a following send does nothing until new content is set, then hands
    // the stored message to the use case unchanged.
    private fun resendMessage(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null)

        resendMessageUseCase(message)

        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    // Overwrites cameraUri with the given URI and marks a camera image as pending.
    fun setCameraImage(uri: Uri) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value =
            _uiState.value.copy(messageType = MessageType.CAMERA_IMAGE, cameraUri = uri)
    }

    // Sends a copy of the camera URI, and a null or Uri.EMPTY copy aborts with the pending state
    // kept. After sending, cameraUri moves to a fresh temp URI; if none can be made, the old one
    // stays.
    private fun sendCameraImage() = viewModelScope.launch(Dispatchers.Main) {
        val uri = imageManager.copy(uiState.value.cameraUri) ?: return@launch
        if (uri == Uri.EMPTY) return@launch
        _uiState.value = _uiState.value.copy(messageType = null)
        sendCameraImageUseCase(publicKey, uri)
        val newUri = imageManager.createTempUri()
        if (newUri != null) {
            _uiState.value = _uiState.value.copy(cameraUri = newUri)
        }

        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    // Rotates cameraUri just as sendCameraImage does, although the resent image comes from the
    // message.
    private fun resendCameraImage(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null)
        resendCameraImageUseCase(message)
        val newUri = imageManager.createTempUri()
        if (newUri != null) {
            _uiState.value = _uiState.value.copy(cameraUri = newUri)
        }
        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    fun setGalleryImage(uri: Uri) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value =
            _uiState.value.copy(messageType = MessageType.GALLERY_IMAGE, galleryUri = uri)
    }

    // Uses the same null and Uri.EMPTY guard as sendCameraImage. galleryUri is reset to Uri.EMPTY
    // before the send, and only the copy goes to the use case.
    private fun sendGalleryImage() = viewModelScope.launch(Dispatchers.Main) {
        val uri = imageManager.copy(uiState.value.galleryUri) ?: return@launch
        if (uri == Uri.EMPTY) return@launch
        _uiState.value = _uiState.value.copy(messageType = null, galleryUri = Uri.EMPTY)

        sendGalleryImageUseCase(publicKey, uri)

        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    // Drops any pending gallery pick, then resends the message's own content.
    private fun resendGalleryImage(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null, galleryUri = Uri.EMPTY)
        resendGalleryImageUseCase(message)
        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    // Stores the chosen history entry, which sendHistoryImage reads back.
    fun setHistoryImage(sendImageHistory: SendImageHistory) =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                messageType = MessageType.HISTORY_IMAGE,
                sendImageHistory = sendImageHistory,
            )
        }

    // Returns without changes when no history entry is stored; otherwise the entry is cleared from
    // state before it is sent.
    private fun sendHistoryImage() = viewModelScope.launch(Dispatchers.Main) {
        val sendImageHistory = uiState.value.sendImageHistory ?: return@launch
        _uiState.value = _uiState.value.copy(messageType = null, sendImageHistory = null)
        sendHistoryImageUseCase(publicKey, sendImageHistory)
        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    private fun resendHistoryImage(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null, sendImageHistory = null)
        resendHistoryImageUseCase(message)
        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    // Only messageType is reset; cameraUri, galleryUri and sendImageHistory keep their values.
    fun clearImage() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null)
    }

    // Marks a location as pending; sendLocation sends it and clearLatLng discards it.
    fun setLatLng(latLng: LatLng) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = MessageType.LOCATION, latLng = latLng)
    }

    // A null latLng means nothing is pending, so nothing is sent.
    private fun sendLocation() = viewModelScope.launch(Dispatchers.Main) {
        val latLng = uiState.value.latLng ?: return@launch
        _uiState.value = _uiState.value.copy(messageType = null, latLng = null)
        sendLocationUseCase(publicKey, latLng)
        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    private fun resendLocation(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null, latLng = null)
        resendLocationUseCase(message)
        _uiState.value = _uiState.value.copy(scrollPositionTop = _uiState.value.scrollPositionTop)
    }

    fun clearLatLng() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(messageType = null, latLng = null)
    }

    // The back event fires only when the use case reports success; on false the screen stays.
    fun deleteTalk() = viewModelScope.launch(Dispatchers.Main) {
        val result = deleteTalkUseCase(publicKey)
        if (result) _back.emit(Unit)
    }

    // Called from init and from MqttStateCollector on each MQTT event, so incoming messages are
    // marked read while the view model is alive.
    fun markAsRead() = viewModelScope.launch(Dispatchers.Main) {
        readTalkUseCase(publicKey)
    }

    fun showMessageOptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMessageOptions = true)
    }

    fun hideMessageOptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMessageOptions = false)
    }

    // Deleting a message is gated on premium: without it, the premium prompt is shown instead and
    // no confirmation is stored.
    fun showDeleteConfirm(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        if (!premiumRepository.isEnabled()) {
            showInductionPremium()
            return@launch
        }

        _uiState.value = _uiState.value.copy(showDeleteConfirm = message)
    }

    fun hideDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDeleteConfirm = null)
    }

    // The id comes from the message held in showDeleteConfirm, and with none stored nothing
    // happens. The completion event fires only on success, and showDeleteConfirm is not cleared
    // here because hideDeleteConfirm does that.
    fun deleteMessage() = viewModelScope.launch(Dispatchers.Main) {
        val id = uiState.value.showDeleteConfirm?.data?.id ?: return@launch
        val result = deleteMessageUseCase(publicKey, id)
        if (result) _messageDeleteCompleted.emit(Unit)
    }

    fun showInductionPremium() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showInductionPremium = true)
    }

    fun hideInductionPremium() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showInductionPremium = false)
    }

    fun showCallOptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showCallOptions = true)
    }

    fun hideCallOptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showCallOptions = false)
    }

    // The use case returns a success flag and a permission. The state changes only when the flag
    // is true and the permission is non-null, so a failure keeps the previous value.
    fun fetchIncomingPermission() = viewModelScope.launch(Dispatchers.Main) {
        val (result, permission) = getCallUserPermissionUseCase(publicKey)

        if (result && permission != null) {
            _uiState.value = _uiState.value.copy(incomingPermission = permission)
        }
    }

    // On success the event fires even when no permission comes back, leaving incomingPermission as
    // it was; on failure neither happens.
    fun denyIncoming() = viewModelScope.launch(Dispatchers.Main) {
        val (result, permission) = denyCallUserPermissionUseCase(publicKey)
        if (result) {
            if (permission != null) {
                _uiState.value = _uiState.value.copy(incomingPermission = permission)
            }
            _denyIncomingPermission.emit(Unit)
        }
    }

    // Mirrors denyIncoming, using the allow use case and event.
    fun allowIncoming() = viewModelScope.launch(Dispatchers.Main) {
        val (result, permission) = allowCallUserPermissionUseCase(publicKey)
        if (result) {
            if (permission != null) {
                _uiState.value = _uiState.value.copy(incomingPermission = permission)
            }
            _allowIncomingPermission.emit(Unit)
        }
    }

    // Emits this screen's public key as the visit event.
    fun visit() = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(publicKey)
    }

    fun showImageViewer(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showImageViewer = message)
    }

    fun hideImageViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showImageViewer = null)
    }

    // Both coordinates must be present: with latitude 35.0 and a null longitude, no map event is
    // emitted.
    fun showMapViewer(message: Message) = viewModelScope.launch(Dispatchers.Main) {
        val latitude = message.data.latitude ?: return@launch
        val longitude = message.data.longitude ?: return@launch
        val latLng = LatLng(latitude, longitude)
        _showMap.emit(latLng)
    }

    fun showTalkDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showTalkDeleteConfirm = true)
    }

    fun hideTalkDeleteConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showTalkDeleteConfirm = false)
    }

    fun showLocationPicker() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showLocationPicker = true)
    }

    fun hideLocationPicker() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showLocationPicker = false)
    }

    fun showPhrasePicker() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPhrasePicker = true)
    }

    fun hidePhrasePicker() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPhrasePicker = false)
    }

    // ScrollTopUpdate sets both scroll flags and, on reaching the top, clears isNewMessageArrived.
    fun onScrollTop(scrollPositionTop: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        ScrollTopUpdate(this@MessageViewModel, scrollPositionTop).update()
    }

    fun hideScamAlert() = viewModelScope.launch(Dispatchers.IO) {
        // The flag is persisted before state changes. The state is changed with an atomic update,
        // so it is safe from the IO dispatcher.
        User.setBoolean("scam_alert", false)
        _uiState.update { it.copy(scamAlert = false) }
    }
}
