/*
 * Runs the caller's side of a one-to-one call screen by combining the call API, a WebRTC session,
 * MQTT messages and two timers into one observable UI state. The screen calls outgoing() to
 * authenticate, request a session and start signaling as master; WebRTC events then move the
 * status to Negotiating or Talking. Several sources funnel into end(): WebRTC errors and failures,
 * the 60-second calling timeout, an MQTT hang-up and API exceptions. end() marks the state End,
 * hangs up the session if one exists, disconnects WebRTC and sets close, which the screen
 * observes. A collector on status changes starts and stops the calling and talking timers, so
 * timers follow the state rather than being driven by individual events.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Construction needs "public_key" in the saved state; "call_mode", "username", "profile_images"
 * and "thumbnail" are optional and have fallbacks.
 */
class OutgoingCallViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val callApiService: CallApiService,
    private val webRTC: WebRTC,
    private val mqttModel: MqttModel,
    private val callingTimer: CallingTimer,
    private val talkingTimer: TalkingTimer,
    private val settingRepository: SettingRepository
) : ViewModel() {
    companion object {
        /**
         * Calling timeout in milliseconds (60 seconds), passed to callingTimer.start; when it
         * fires, the timeout collector ends the call without any dialog flag.
         */
        private const val TIME_OUT: Long = 60000
    }

    /**
     * Filled only by outgoing() from the API response; while sessionId is still null, end() skips
     * the server hang-up.
     */
    private var channelArn: String? = null
    private var sessionId: String? = null

    private val _uiState: MutableStateFlow<OutgoingCallUiState> =
        MutableStateFlow(OutgoingCallUiState())
    val uiState = _uiState.asStateFlow()
    val webRTCEvent = webRTC.webRTCEvent
    val signalingEvent = webRTC.signalingEvent
    /**
     * Set to true as the last step of end() and never reset here, so it signals exactly that the
     * screen may close.
     */
    val close = MutableStateFlow(false)
    val remoteVideoTrack = webRTC.remoteVideoTrackFlow
    val localVideoTrack = webRTC.localVideoTrackFlow
    val eglBaseContext = webRTC.eglBaseContext
    /**
     * Drives both the API request and the initial isVideoEnabled flag; a missing value falls back
     * to a video call.
     */
    private val callMode: CallMode =
        savedStateHandle.get<CallMode>(key = "call_mode") ?: CallMode.VIDEO
    /**
     * A missing key throws during construction, so the view model cannot exist without a callee
     * key.
     */
    private val publicKey: String =
        savedStateHandle.get<String>(key = "public_key")
            ?: throw IllegalStateException("publicKey is null")

    init {
        // Picks the first profile image whose imageNumber equals the thumbnail value, defaulting
        // to 1; for example, with no "thumbnail" and images numbered 2 and 3, profileImage becomes
        // null.
        viewModelScope.launch(Dispatchers.Main) {
            val name = savedStateHandle.get<String>(key = "username") ?: ""
            val profileImages =
                savedStateHandle.get<List<ProfileImage>>(key = "profile_images")
                    ?: emptyList()
            val selectedImageNumber =
                savedStateHandle.get<Int>(key = "thumbnail") ?: 1
            _uiState.value = _uiState.value.copy(
                username = name,
                profileImage = profileImages.find { it.imageNumber == selectedImageNumber }
            )
        }

        viewModelScope.launch {
            // Every error message from WebRTC ends the call with the failure dialog and passes the
            // message on for display.
            webRTC.errorMessage.collect {
                end(showCallFailure = true, errorMessage = it)
            }
        }

        viewModelScope.launch {
            // distinctUntilChanged makes the timers react only to real status transitions, so
            // repeated copy() calls that keep the same status do not restart a timer; the current
            // status is also delivered once when collection starts.
            uiState.map { it.callStatus }.distinctUntilChanged()
                .collect {
                    when (it) {
                        CallStatus.Neutral -> startCallingTimer()
                        CallStatus.Outgoing -> Unit
                        CallStatus.Incoming -> Unit
                        CallStatus.Negotiating -> Unit
                        CallStatus.NEUTRAL, CallStatus.CALLING, CallStatus.TALKING, CallStatus.CALL_END -> Unit
                        // Talking comes from a Connected event; stopping the calling timer first
                        // keeps the 60-second timeout from ending a call that is already
                        // connected.
                        CallStatus.Talking -> {
                            stopCallingTimer()
                            startTalkingTimer()
                        }

                        // Reached through end(); both timers stop regardless of which one was
                        // running.
                        CallStatus.End -> {
                            stopCallingTimer()
                            stopTalkingTimer()
                        }
                    }
                }
        }

        viewModelScope.launch {
            callingTimer.timeout.collect {
                end()
            }
        }
        viewModelScope.launch {
            // Mirrors the talk duration into the state for display.
            talkingTimer.elapsedTime.collect {
                _uiState.value = _uiState.value.copy(talkingTime = it)
            }
        }
        viewModelScope.launch {
            // The microphone, video and speaker flags are only ever written from these WebRTC
            // flows; the toggle methods read them but never set them directly.
            webRTC.isMicrophoneEnabled.collect {
                _uiState.value = _uiState.value.copy(
                    isMicrophoneEnabled = it
                )
            }
        }
        viewModelScope.launch {
            webRTC.isVideoEnabled.collect {
                _uiState.value = _uiState.value.copy(
                    isVideoEnabled = it
                )
            }
        }
        viewModelScope.launch {
            webRTC.isSpeakerEnabled.collect {
                _uiState.value = _uiState.value.copy(
                    isSpeakerEnabled = it
                )
            }
        }
        viewModelScope.launch {
            // Connecting and Disconnected both map to Negotiating, which the timer collector
            // ignores; a drop after Talking therefore keeps the talking timer running, while a
            // call that never connects is still ended by the calling timeout.
            webRTC.webRTCEvent.collect {
                when (it) {
                    is WebRTCEvent.Connected -> {
                        _uiState.value = _uiState.value.copy(
                            callStatus = CallStatus.Talking,
                            isRemotePreviewFullScreen = true,
                        )
                    }

                    is WebRTCEvent.Track -> {}
                    is WebRTCEvent.Connecting ->
                        _uiState.value = _uiState.value.copy(
                            callStatus = CallStatus.Negotiating
                        )

                    is WebRTCEvent.Disconnected -> _uiState.value = _uiState.value.copy(
                        callStatus = CallStatus.Negotiating
                    )

                    is WebRTCEvent.Failed -> {
                        // A failed connection ends the call without any dialog flag.
                        end()
                    }

                    is WebRTCEvent.Closed -> {}
                    is WebRTCEvent.IceGatheringState -> {}
                    is WebRTCEvent.IceCandidate -> {}
                }
            }
        }
        viewModelScope.launch {
            // Only call messages of type HANGUP end the call; every other MQTT message is ignored
            // here.
            mqttModel.mqtt.collect { mqtt ->
                if (mqtt is Mqtt.Call && mqtt.data.callType == CallType.HANGUP) {
                    end()
                }
            }
        }

        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(
                    isUserProtection = it
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the WebRTC resources when the view model is destroyed, after end() may already
        // have disconnected them.
        webRTC.dispose()
    }

    /**
     * 発信
     */
    fun outgoing() = viewModelScope.launch {
        try {
            // Shows the controls and enables video only for video calls before any network work
            // starts.
            _uiState.value = _uiState.value.copy(isShowControl = true, isVideoEnabled = callMode == CallMode.VIDEO)
            // A null auth or outgoing response returns silently without calling end(), so the
            // status stays as it was and only the calling timeout can close the screen.
            val authResponse = callApiService.auth() ?: return@launch
            val identityId = authResponse.data.identityId
            val token = authResponse.data.token
            val outgoingResponse = callApiService.outgoing(publicKey, callMode) ?: return@launch
            val outgoingData = outgoingResponse.data ?: return@launch
            channelArn = outgoingData.channelArn
            sessionId = outgoingData.sessionId

            // A null or empty ARN throws here; the catch below turns it into the generic
            // call-failure result.
            if (channelArn!!.isEmpty()) {
                throw Exception("channelArn is empty")
            }

            // The status moves to Outgoing only after the session request succeeds.
            _uiState.value = _uiState.value.copy(callStatus = CallStatus.Outgoing)

            val cameraMode = _uiState.value.cameraMode
            // The caller acts as signaling master, and the camera mode is read from the current
            // state, so a switch made before this point is honoured; setupSignaling must complete
            // before connect().
            webRTC.setupSignaling(
                isMaster = true,
                cameraMode = cameraMode,
                callMode = callMode,
                identityId = identityId,
                token = token,
                channelArn = channelArn!!
            )
            webRTC.connect()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private fun handleException(e: Exception) {
        // A missing user shows the not-found dialog, a busy callee shows the no-answer dialog, and
        // anything else shows the call-failure dialog.
        when (e) {
            is ApiException.UserNotFoundException -> end(showNotFoundUser = true)
            is ApiException.Call.BusyException -> end(showNotAnswer = true)
            else -> end(showCallFailure = true)
        }
    }

    /**
     * 再開
     */
    fun resume() = viewModelScope.launch {
        // Resume and pause do nothing when video is off, so an audio call or a paused camera is
        // left untouched.
        if (!uiState.value.isVideoEnabled) return@launch
        webRTC.resumeCamera()
    }

    /**
     * 一時停止
     */
    fun pause() = viewModelScope.launch {
        if (!uiState.value.isVideoEnabled) return@launch
        webRTC.pauseCamera(true)
    }

    /**
     * 終話させる
     */
    fun end(
        showNotFoundUser: Boolean = false,
        showNotAnswer: Boolean = false,
        showCallFailure: Boolean = false,
        errorMessage: String? = null
    ) = viewModelScope.launch {
        // The End state is published first, so the timers stop and the UI shows the ending call
        // before the network hang-up runs.
        _uiState.value = _uiState.value.copy(
            isShowControl = true,
            callStatus = CallStatus.End,
            showCallFailure = showCallFailure,
            errorMessage = errorMessage,
            showNotAnswer = showNotAnswer,
            showNotFoundUser = showNotFoundUser
        )
        // A failed hang-up is only logged, so disconnect and close still happen.
        try {
            sessionId?.let { callApiService.hangUp(it) }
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
        // Toggles between front and back; the state is updated before WebRTC switches, so the UI
        // reflects the new mode at once.
        val cameraMode =
            if (_uiState.value.cameraMode == CameraMode.FRONT) CameraMode.BACK else CameraMode.FRONT
        _uiState.value = _uiState.value.copy(cameraMode = cameraMode)
        webRTC.switchCamera(cameraMode)
    }

    fun swapPreview() {
        _uiState.value =
            _uiState.value.copy(isRemotePreviewFullScreen = !_uiState.value.isRemotePreviewFullScreen)
    }

    private fun startCallingTimer() {
        callingTimer.start(timeMillis = TIME_OUT)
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
        // Decides from the mirrored flag; the flag itself changes only once WebRTC emits the new
        // microphone state.
        if (!uiState.value.isMicrophoneEnabled) {
            webRTC.unmute()
        } else {
            webRTC.mute()
        }
    }

    fun toggleVideo() = viewModelScope.launch {
        // Like toggleMicrophone, the new isVideoEnabled arrives later through the isVideoEnabled
        // collector.
        if (!uiState.value.isVideoEnabled) {
            webRTC.resumeCamera()
        } else {
            webRTC.pauseCamera()
        }
    }

    fun toggleSpeaker() = viewModelScope.launch {
        // Requests the opposite of the current speaker flag; the state follows through the
        // isSpeakerEnabled collector.
        webRTC.setSpeakerEnabled(!uiState.value.isSpeakerEnabled)
    }

    /**
     * Each hide or show method flips one dialog flag and leaves the call status unchanged.
     */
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

    fun hideNotAnswer() {
        _uiState.value = _uiState.value.copy(showNotAnswer = false)
    }

    fun hideNotFoundUser() {
        _uiState.value = _uiState.value.copy(showNotFoundUser = false)
    }
}
