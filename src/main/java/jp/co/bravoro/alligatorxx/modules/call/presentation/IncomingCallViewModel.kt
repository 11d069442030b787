/*
 * Drives the receiving side of a call. It reads the session, public key, call mode and caller
 * details from the saved state, hides the matching call notification, and turns events from
 * WebRTC, the two timers, MQTT and settings into one IncomingCallUiState flow. The screen calls
 * incoming() to authenticate, fetch the channel and connect signaling as non-master, then answer()
 * to accept and send the SDP offer. A collector on callStatus runs the ringing timeout and the
 * talking timer. Every ending path, whether reject, timeout, remote hang-up, failure or error,
 * goes through end().
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.content.Context
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.UUID

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTC
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCEvent
import jp.co.bravoro.alligatorxx.modules.mqtt.data.CallType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@HiltViewModel
class IncomingCallViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val callApiService: CallApiService,
    private val webRTC: WebRTC,
    private val pushNotificationModel: PushNotificationModel,
    private val mqttModel: MqttModel,
    private val callingTimer: CallingTimer,
    private val talkingTimer: TalkingTimer,
    private val settingRepository: SettingRepository
) : ViewModel() {

    /**
     * Single source of screen state; every update replaces the value with a copy, so fields not
     * named in a copy keep their current values.
     */
    private val _uiState = MutableStateFlow(IncomingCallUiState())
    /**
     * Filled only by incoming() from the incoming-call response; stays null until then.
     */
    private var channelArn: String? = null
    val uiState: StateFlow<IncomingCallUiState> = _uiState.asStateFlow()

    val webRTCEvent = webRTC.webRTCEvent
    val signalingEvent = webRTC.signalingEvent
    /**
     * Set to true only as the last step of end(), after the hang-up request and the WebRTC
     * disconnect.
     */
    val close = MutableStateFlow(false)
    val remoteVideoTrack = webRTC.remoteVideoTrackFlow
    val localVideoTrack = webRTC.localVideoTrackFlow
    val eglBaseContext = webRTC.eglBaseContext
    /**
     * Random per ViewModel instance and handed to setupSignaling as this device's signaling client
     * id.
     */
    private val clientId = UUID.randomUUID().toString()
    /**
     * A missing session_id argument throws while the ViewModel is being constructed.
     */
    private val sessionId: String =
        savedStateHandle["session_id"] ?: throw IllegalStateException("sessionId is null")
    /**
     * A missing call_mode falls back to VIDEO's text, and if CallMode.get yields null the mode is
     * still VIDEO.
     */
    private val callMode =
        CallMode.get(savedStateHandle.get<String>("call_mode") ?: CallMode.VIDEO.text) ?: CallMode.VIDEO
    private val publicKey: String =
        savedStateHandle["public_key"] ?: throw IllegalStateException("publicKey is null")



    init {
        viewModelScope.launch(Dispatchers.Main) {
            val name = savedStateHandle.get<String>("username") ?: ""
            val profileImages = savedStateHandle.get<List<ProfileImage>>("profile_images") ?: emptyList<ProfileImage>()
            val thumbnail = savedStateHandle.get<Int>("thumbnail") ?: 1
            // If no image matches the thumbnail number, profileImage is null; for example,
            // thumbnail 3 with images numbered 1 and 2 gives no image.
            val image = profileImages.find { it.imageNumber == thumbnail }
            _uiState.value = _uiState.value.copy(
                username = name,
                profileImage = image
            )
        }

        viewModelScope.launch {
            // Removes the CALL notification keyed by this caller's public key, since the call
            // screen is now showing.
            pushNotificationModel.hide(context, NotificationType.CALL, publicKey)
        }

        viewModelScope.launch {
            // Any WebRTC error ends the call with the failure dialog flag set and passes the
            // message into the state.
            webRTC.errorMessage.collect { message ->
                end(true, message)
            }
        }

        viewModelScope.launch {
            // distinctUntilChanged keeps frequent copies that leave the status unchanged, such as
            // talkingTime ticks, from restarting or stopping the timers.
            uiState.map { it.callStatus }
                .distinctUntilChanged()
                .collect { status ->
                    when (status) {
                        CallStatus.Incoming -> Unit
                        CallStatus.Negotiating -> Unit
                        CallStatus.Outgoing -> Unit
                        // The upper-case statuses need no timer or ringtone action here.
                        CallStatus.NEUTRAL, CallStatus.CALLING, CallStatus.TALKING, CallStatus.CALL_END -> Unit
                        // Entering Neutral starts ringing and the timeout that ends an unanswered
                        // call.
                        CallStatus.Neutral -> {
                            _uiState.value = _uiState.value.copy(isRingtone = true)
                            startCallingTimer()
                        }

                        // Once connected, ringing stops and the timeout is swapped for the talking
                        // clock.
                        CallStatus.Talking -> {
                            _uiState.value = _uiState.value.copy(isRingtone = false)
                            stopCallingTimer()
                            startTalkingTimer()
                        }

                        CallStatus.End -> {
                            _uiState.value = _uiState.value.copy(isRingtone = false)
                            stopCallingTimer()
                            stopTalkingTimer()
                        }
                    }
                }
        }

        viewModelScope.launch {
            // When the ringing timeout fires, the call ends without the failure flag.
            callingTimer.timeout.collect {
                end()
            }
        }

        viewModelScope.launch {
            talkingTimer.elapsedTime.collect { time ->
                _uiState.value = _uiState.value.copy(talkingTime = time)
            }
        }

        viewModelScope.launch {
            // Microphone, video and speaker flags are mirrored from WebRTC, so the toggle methods
            // below read the current device state from uiState.
            webRTC.isMicrophoneEnabled.collect { enable ->
                _uiState.value = _uiState.value.copy(isMicrophoneEnabled = enable)
            }
        }

        viewModelScope.launch {
            webRTC.isVideoEnabled.collect { enable ->
                _uiState.value = _uiState.value.copy(isVideoEnabled = enable)
            }
        }

        viewModelScope.launch {
            webRTC.isSpeakerEnabled.collect { enable ->
                _uiState.value = _uiState.value.copy(isSpeakerEnabled = enable)
            }
        }

        viewModelScope.launch {
            webRTC.webRTCEvent.collect { event ->
                when (event) {
                    is WebRTCEvent.Connecting -> {
                        // Connecting and Disconnected both show Negotiating; a drop does not end
                        // the call, only Failed does.
                        _uiState.value = _uiState.value.copy(callStatus = CallStatus.Negotiating)
                    }

                    is WebRTCEvent.Connected -> {
                        // Switching the remote view to full screen on connect.
                        _uiState.value = _uiState.value.copy(
                            callStatus = CallStatus.Talking,
                            isRemotePreviewFullScreen = true
                        )
                    }

                    is WebRTCEvent.IceCandidate -> Unit
                    is WebRTCEvent.Disconnected -> {
                        _uiState.value = _uiState.value.copy(callStatus = CallStatus.Negotiating)
                    }

                    is WebRTCEvent.Failed -> end()
                    is WebRTCEvent.Track -> Unit
                    is WebRTCEvent.Closed -> Unit
                    is WebRTCEvent.IceGatheringState -> Unit
                }
            }
        }

        viewModelScope.launch {
            mqttModel.mqtt.collect { mqtt ->
                if (mqtt is Mqtt.Call && mqtt.data.callType == CallType.HANGUP) {
                    // Any MQTT Call message of type HANGUP ends this call.
                    end()
                }
            }
        }

        viewModelScope.launch {
            settingRepository.isUserProtection.collect { enable ->
                _uiState.value = _uiState.value.copy(isUserProtection = enable)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Releases WebRTC resources when the ViewModel is destroyed.
        webRTC.dispose()
    }

    fun incoming() = viewModelScope.launch {
        try {
            // Video starts enabled only for VIDEO mode; controls are shown before the network
            // calls.
            _uiState.value = _uiState.value.copy(isShowControl = true, isVideoEnabled = callMode == CallMode.VIDEO)
            // A null result from auth, incoming or its data returns silently, leaving the state as
            // it is.
            val auth = callApiService.auth() ?: return@launch
            val identityId = auth.data.identityId
            val token = auth.data.token
            val incoming = callApiService.incoming(sessionId) ?: return@launch
            val data = incoming.data ?: return@launch
            channelArn = data.channelArn
            // An empty channel ARN is thrown so it reaches the catch below and ends the call with
            // the failure flag.
            if (channelArn!!.isEmpty()) throw Exception("channelArn is empty")
            // isLoading stays true until answer() succeeds.
            _uiState.value = _uiState.value.copy(
                callStatus = CallStatus.Incoming,
                isLoading = true
            )
            // Joins signaling as non-master, using the current camera mode and the per-instance
            // clientId.
            webRTC.setupSignaling(
                isMaster = false,
                cameraMode = _uiState.value.cameraMode,
                callMode = callMode,
                identityId = identityId,
                token = token,
                channelArn = channelArn!!,
                clientId = clientId
            )
            webRTC.connect()
        } catch (e: Exception) {
            handleException()
        }
    }

    fun reject() = viewModelScope.launch {
        end()
    }

    fun answer() = viewModelScope.launch {
        try {
            // A null answer response stops here, so no SDP offer is sent.
            callApiService.answer(sessionId) ?: return@launch
            _uiState.value = _uiState.value.copy(
                isLoading = false
            )
            // The offer goes out only after the server has accepted the answer.
            webRTC.sendSdpOffer(null)
        } catch (e: Exception) {
            handleException()
        }
    }

    private fun handleException() {
        end(true)
    }

    fun resume() = viewModelScope.launch {
        // Does nothing while video is off, so a camera the user turned off is not restarted on
        // resume.
        if (_uiState.value.isVideoEnabled.not()) return@launch
        webRTC.resumeCamera()
    }

    fun pause() = viewModelScope.launch {
        if (_uiState.value.isVideoEnabled.not()) return@launch
        webRTC.pauseCamera(true)
    }

    /**
     * Updates the state first so the screen shows End at once; the timers stop through the
     * callStatus collector.
     */
    fun end(showCallFailure: Boolean = false, errorMessage: String? = null) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            isShowControl = true,
            callStatus = CallStatus.End,
            isLoading = false,
            showCallFailure = showCallFailure,
            errorMessage = errorMessage
        )
        // A failed hang-up request is only logged, so the disconnect and close still happen.
        try {
            callApiService.hangUp(sessionId)
        } catch (e: Exception) {
            Log.e("IncomingCallViewModel", e.message.toString())
        }
        webRTC.disconnect()
        close.value = true
    }

    fun toggleControl() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isShowControl = !_uiState.value.isShowControl)
    }

    fun switchCamera() = viewModelScope.launch {
        // Flips between FRONT and BACK, stores the new mode, then tells WebRTC to switch.
        val cameraMode =
            if (_uiState.value.cameraMode == CameraMode.FRONT) CameraMode.BACK else CameraMode.FRONT
        _uiState.value = _uiState.value.copy(cameraMode = cameraMode)
        webRTC.switchCamera(cameraMode)
    }

    /**
     * Runs synchronously; it only flips which preview is full screen.
     */
    fun swapPreview() {
        _uiState.value = _uiState.value.copy(
            isRemotePreviewFullScreen = !_uiState.value.isRemotePreviewFullScreen
        )
    }

    private fun startCallingTimer() {

        // Starts the ringing countdown with TIME_OUT milliseconds.
        callingTimer.start(TIME_OUT)
    }

    private fun stopCallingTimer() {
        callingTimer.stop()
    }

    private fun startTalkingTimer() {
        talkingTimer.start()
    }

    private fun stopTalkingTimer() {
        talkingTimer.stop()
    }

    fun toggleMicrophone() {
        // Decides from the mirrored flag; the new state comes back through the isMicrophoneEnabled
        // collector.
        if (uiState.value.isMicrophoneEnabled.not()) webRTC.unmute() else webRTC.mute()
    }

    fun toggleVideo() = viewModelScope.launch {
        // Like the microphone toggle, the resulting flag arrives through the isVideoEnabled
        // collector.
        if (uiState.value.isVideoEnabled.not()) webRTC.resumeCamera() else webRTC.pauseCamera()
    }

    fun toggleSpeaker() = viewModelScope.launch {
        // Requests the opposite of the mirrored speaker state.
        webRTC.setSpeakerEnabled(!uiState.value.isSpeakerEnabled)
    }

    fun hideCallFailure() {
        _uiState.value = _uiState.value.copy(showCallFailure = false)
    }

    fun showDeniedCameraPermission() {
        _uiState.value = _uiState.value.copy(showDeniedCameraPermission = true)
    }

    fun hideDeniedCameraPermission() {
        _uiState.value = _uiState.value.copy(showDeniedCameraPermission = false)
    }

    fun showDeniedRecordAudioPermission() {
        _uiState.value = _uiState.value.copy(showDeniedRecordAudioPermission = true)
    }

    fun hideDeniedRecordAudioPermission() {
        _uiState.value = _uiState.value.copy(showDeniedRecordAudioPermission = false)
    }

    fun showDeniedBluetoothPermission() {
        _uiState.value = _uiState.value.copy(showDeniedBluetoothPermission = true)
    }

    fun hideDeniedBluetoothPermission() {
        _uiState.value = _uiState.value.copy(showDeniedBluetoothPermission = false)
    }

    companion object {
        /**
         * 60000 ms, so an unanswered call ends after one minute.
         */
        private const val TIME_OUT = 60000L
    }
}
