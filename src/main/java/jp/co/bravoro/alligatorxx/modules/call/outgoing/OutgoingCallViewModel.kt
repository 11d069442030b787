/*
 * Runs one outgoing call for a screen. outgoing() authenticates, places the call and, once a
 * channel comes back, emits the connection details and a start signal into two internal shared
 * flows. The collector objects created in init consume those flows, along with the signalling,
 * WebRTC, headset and MQTT flows. Screen state lives in StateFlows, and one-shot results go out
 * through SharedFlows. The underscored flows are internal, so any code in the module can write
 * them. clean() resets the status to NEUTRAL and releases media.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.audio.AudioManagerWrapper
import jp.co.bravoro.alligatorxx.modules.call.CallApiStatus
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTC
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCException
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingWebSocket
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketException
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketReady
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Constructed by injection; every collector in init is tied to viewModelScope, so all of them stop
 * when the ViewModel is cleared.
 */
class OutgoingCallViewModel @Inject constructor(
    private val outgoingCallModel: OutgoingCallModel,
    internal val audioManagerWrapper: AudioManagerWrapper,
    internal val signalingWebSocket: SignalingWebSocket,
    internal val webRTC: WebRTC,
    private val mqttModel: MqttModel
) : ViewModel() {

    /**
     * Set only after a SUCCESS or ERROR_BUSY outgoing response. While it is null, end(), the
     * ringing timeout and the exception handlers send no hang-up request.
     */
    private var sessionId: String? = null
    /**
     * Written by setThumbnail; it is null when no image carries the requested number.
     */
    var profileImage: ProfileImage? = null

    /**
     * Starts at NEUTRAL and returns to NEUTRAL in clean(). outgoing() and end() move it to CALLING
     * or CALL_END.
     */
    internal val _callStatus: MutableStateFlow<CallStatus> =
        MutableStateFlow(CallStatus.NEUTRAL)
    val callStatus: StateFlow<CallStatus> = _callStatus.asStateFlow()

    /**
     * Job of the running call clock. Restarting the clock cancels the old job first, so at most
     * one clock ticks.
     */
    private var callTimeTimer: Job? = null

    /**
     * Job of the ringing timeout started by startCallingTimer.
     */
    private var callingTimer: Job? = null

    /**
     * This flow has no replay and no buffer. A value emitted while nobody collects is dropped, and
     * each emit waits until the collector launched in init accepts it.
     */
    private val webSocketReady: MutableSharedFlow<WebSocketReady> = MutableSharedFlow()

    /**
     * Start signal for the WebRTC setup. Like webSocketReady it has no replay, so only a live
     * collector sees it.
     */
    private val webRTCReady = MutableSharedFlow<Boolean>()

    val eglBaseContext = webRTC.eglBaseContext
    val localVideoTrack = webRTC.localVideoTrackFlow
    val remoteVideoTrack = webRTC.remoteVideoTrackFlow

    /**
     * Combined with the status and isShowOption in init to decide which in-call controls are
     * shown.
     */
    internal val _isNegotiating = MutableStateFlow(false)
    val isNegotiating: StateFlow<Boolean> = _isNegotiating.asStateFlow()

    /**
     * Starts false; outgoing() turns it on only for VIDEO, and toggleCameraEnabled keeps it in
     * step with _callMode.
     */
    private val _isCameraEnabled = MutableStateFlow(false)
    val isCameraEnabled: StateFlow<Boolean> = _isCameraEnabled.asStateFlow()

    /**
     * Flipped together with the WebRTC audio track in toggleMicrophoneEnabled, so the flag and the
     * track agree.
     */
    private val _isMicrophoneEnabled = MutableStateFlow(true)
    val isMicrophoneEnabled: StateFlow<Boolean> = _isMicrophoneEnabled.asStateFlow()

    val isSpeakerEnabled = audioManagerWrapper.isSpeakerEnabled

    internal val _callMode = MutableStateFlow(CallMode.VOICE)
    val callMode: StateFlow<CallMode> = _callMode.asStateFlow()

    internal val _cameraMode = MutableStateFlow(CameraMode.FRONT)
    val cameraMode: StateFlow<CameraMode> = _cameraMode.asStateFlow()

    private val _isLocalPreviewFullScreen = MutableStateFlow(false)
    val isLocalPreviewFullScreen: StateFlow<Boolean> = _isLocalPreviewFullScreen.asStateFlow()

    internal val _isShowToggleCamera = MutableStateFlow(false)
    val isShowToggleCamera: StateFlow<Boolean> = _isShowToggleCamera.asStateFlow()

    internal val _isShowUserThumbnail = MutableStateFlow(true)
    val isShowUserThumbnail: StateFlow<Boolean> = _isShowUserThumbnail.asStateFlow()

    internal val _isShowUserName = MutableStateFlow(true)
    val isShowUserName: StateFlow<Boolean> = _isShowUserName.asStateFlow()

    internal val _isShowCallTime = MutableStateFlow(false)
    val isShowCallTime: StateFlow<Boolean> = _isShowCallTime.asStateFlow()

    internal val _isShowEndCallButton = MutableStateFlow(true)
    val isShowEndCallButton: StateFlow<Boolean> = _isShowEndCallButton.asStateFlow()

    internal val _isEndCallButtonEnabled = MutableStateFlow(false)
    val isEndCallButtonEnabled: StateFlow<Boolean> = _isEndCallButtonEnabled.asStateFlow()

    /**
     * User-controlled visibility of the in-call controls. It changes only through toggleOption,
     * which acts only while TALKING.
     */
    private val isShowOption = MutableStateFlow(true)

    internal val _isShowMicrophoneButton = MutableStateFlow(false)
    val isShowMicrophoneButton: StateFlow<Boolean> = _isShowMicrophoneButton.asStateFlow()

    internal val _isShowVideoButton = MutableStateFlow(false)
    val isShowVideoButton: StateFlow<Boolean> = _isShowVideoButton.asStateFlow()

    internal val _isShowSpeakerButton = MutableStateFlow(false)
    val isShowSpeakerButton: StateFlow<Boolean> = _isShowSpeakerButton.asStateFlow()

    /**
     * Set true when the ringing timeout fires; nothing in this class sets it back.
     */
    private val _isTimeOut = MutableStateFlow(false)
    val isTimeOut: StateFlow<Boolean> = _isTimeOut.asStateFlow()

    /**
     * Empty until startCallTimeRecord runs; after that it holds an HH:mm:ss string.
     */
    private val _callTime = MutableStateFlow("")
    val callTime: StateFlow<String> = _callTime.asStateFlow()

    /**
     * Both declineCallUiState and onError filter this flow using the status at the moment each
     * value arrives.
     */
    internal val _close = MutableSharedFlow<Boolean>()
    val close = _close.asSharedFlow()

    private val _notAnswer = MutableSharedFlow<Boolean>()
    val notAnswer = _notAnswer.asSharedFlow()

    private val _notFoundUser = MutableSharedFlow<Boolean>()
    val notFoundUser = _notFoundUser.asSharedFlow()

    private val _callFailure = MutableSharedFlow<Boolean>()
    val callFailure = _callFailure.asSharedFlow()

    /** The call's mode each time it starts ringing (CALLING), which the screen reads as 呼び出し中. */
    val onChallengeUiState: Flow<CallMode> = callStatus.filter { it == CallStatus.CALLING }.map { callMode.value }

    /** Talking began (TALKING), which the older screen reads as 呼び出し成功 and closes on. */
    val startCallUiState: Flow<CallStatus> = callStatus.filter { it == CallStatus.TALKING }

    /**
     * A close while the call still rings (CALLING), mostly the other side's hang-up (MQTT HANGUP)
     * before answering, which the older screen reads as 呼び出し拒否. A close at any other time
     * is onError, so each close reaches the screen once.
     */
    val declineCallUiState: Flow<Boolean> = close.filter { callStatus.value == CallStatus.CALLING }

    /**
     * The call ended before talking (CALL_END: the caller's end, an empty channel, a signalling
     * error), which the older screen reads as 呼び出し失敗.
     */
    val cancelCallUiState: Flow<CallStatus> = callStatus.filter { it == CallStatus.CALL_END }

    /** Whether the microphone is on, which the older screen shows as the mic button's check. */
    val micUiState: StateFlow<Boolean> = isMicrophoneEnabled

    /** A close (a hang-up, a connection failure) when the call isn't ringing: 接続エラー. */
    val onError: Flow<Boolean> = close.filter { callStatus.value != CallStatus.CALLING }

    /**
     * A fresh random id for each ViewModel instance.
     */
    internal val clientId = UUID.randomUUID().toString()

    var name: String = ""
    var thumbnailIndex: Int = 1

    /**
     * One coroutine per source, each started here so subscribers exist before outgoing() emits
     * into the no-replay flows.
     */
    init {
        viewModelScope.launch {
            audioManagerWrapper.isHeadsetConnected().collect(SpeakerphoneCollector(this@OutgoingCallViewModel))
        }

        viewModelScope.launch {
            callMode.collect(CallModeCollector(this@OutgoingCallViewModel))
        }

        viewModelScope.launch {
            callStatus.collect(
                CallStatusCollector(this@OutgoingCallViewModel)
            )
        }

        viewModelScope.launch {
            // combine emits once at the start, because all three are StateFlows, and again
            // whenever any of them changes.
            combine(
                isShowOption,
                callStatus,
                isNegotiating
            ) { isShowOption, status, isNegotiating ->
                Triple(isShowOption, status, isNegotiating)
            }.collect { (isShowOption, status, isNegotiating) ->
                if (!(status != CallStatus.TALKING || isNegotiating)) {
                    // This branch runs only when the status is TALKING and no negotiation is in
                    // progress. For example, with TALKING, not negotiating and isShowOption false,
                    // the camera toggle, the name and the end button are hidden, the end button is
                    // disabled and the thumbnail is shown.
                    _isShowToggleCamera.emit(isShowOption)
                    _isShowUserName.emit(isShowOption)
                    _isShowEndCallButton.emit(isShowOption)
                    _isEndCallButtonEnabled.emit(isShowOption)
                    _isShowUserThumbnail.emit(!isShowOption)
                    return@collect
                }

                // Outside that state the end-call flags are left as they were; only the camera
                // toggle, the name and the thumbnail are reset.
                _isShowToggleCamera.emit(false)
                _isShowUserName.emit(true)
                _isShowUserThumbnail.emit(true)
            }
        }

        viewModelScope.launch {
            webSocketReady.collect(
                WebSocketReadyCollector(this@OutgoingCallViewModel)
            )
        }

        viewModelScope.launch {
            webRTC.webRTCEvent.collect(
                WebRTCEventCollector(
                    this@OutgoingCallViewModel
                )
            )
        }

        viewModelScope.launch {
            signalingWebSocket.webSocketConnection.collect(
                WebSocketConnectionCollector(this@OutgoingCallViewModel)
            )
        }

        viewModelScope.launch {
            webRTCReady.collect(
                SetupTriggerCollector(this@OutgoingCallViewModel)
            )
        }

        viewModelScope.launch {
            signalingWebSocket.sdpOffer.collect(
                SdpOfferCollector(this@OutgoingCallViewModel)
            )
        }

        viewModelScope.launch {
            signalingWebSocket.iceCandidate.collect(
                IceCandidateCollector(this@OutgoingCallViewModel)
            )
        }

        viewModelScope.launch {
            signalingWebSocket.statusResponse.collect(IgnoredStatusCollector)
        }

        viewModelScope.launch {
            webRTC.signalingRequest.collect(
                SignalingRequestCollector(
                    this@OutgoingCallViewModel
                )
            )
        }

        viewModelScope.launch {
            mqttModel.mqtt.collect(HangupCollector(this@OutgoingCallViewModel))
        }
    }

    /**
     * Audio and mode are set before any network call. A null response, or a result that
     * CallApiStatus.get cannot map, ends the coroutine without any signal to the screen.
     */
    fun outgoing(publicKey: String, callMode: CallMode) = viewModelScope.launch {
        audioManagerWrapper.init()
        // The speakerphone is on only for video calls.
        audioManagerWrapper.setSpeakerphone(callMode == CallMode.VIDEO)
        _callMode.emit(callMode)
        _isCameraEnabled.emit(callMode == CallMode.VIDEO)

        try {
            val authResponse = outgoingCallModel.auth() ?: return@launch
            val authStatus = CallApiStatus.get(authResponse.result.value) ?: return@launch

            val identityId: String
            val token: String

            // ERROR_BUSY is handled like SUCCESS at this step. Each failure branch emits its
            // one-shot signal and returns, so only the first branch can yield a response; a null
            // response ends the coroutine at the elvis below.
            val outgoingResponse = when (authStatus) {
                CallApiStatus.SUCCESS,
                CallApiStatus.ERROR_BUSY -> {
                    // identityId and token are assigned only in this branch, which the compiler
                    // accepts because every other branch returns.
                    identityId = authResponse.data.identityId
                    token = authResponse.data.token
                    outgoingCallModel.outgoing(publicKey, callMode)
                }
                CallApiStatus.FAILURE,
                CallApiStatus.ERROR_SESSION_CLOSED,
                CallApiStatus.ERROR_RETRIEVE_CHANNEL_FAILED -> {
                    _callFailure.emit(true)
                    return@launch
                }
                CallApiStatus.ERROR_NOT_FOUND_USER_DATA -> {
                    _notFoundUser.emit(true)
                    return@launch
                }
                CallApiStatus.ERROR_UNDELIVERABLE -> {
                    _notAnswer.emit(true)
                    return@launch
                }
            } ?: return@launch

            val status = CallApiStatus.get(outgoingResponse.result.value) ?: return@launch
            when (status) {
                CallApiStatus.SUCCESS,
                CallApiStatus.ERROR_BUSY -> {
                    // A missing channel ends the coroutine silently. The session id is stored
                    // before the empty check, so a later end() can still hang it up.
                    val channelArn = outgoingResponse.data?.channelArn ?: return@launch
                    this@OutgoingCallViewModel.sessionId = outgoingResponse.data?.sessionId
                    if (channelArn.isEmpty()) {
                        _callStatus.emit(CallStatus.CALL_END)
                        return@launch
                    }
                    // The status goes to CALLING before both ready signals, and each emit waits
                    // for its collector to accept the value.
                    _callStatus.emit(CallStatus.CALLING)
                    webSocketReady.emit(WebSocketReady(identityId, token, channelArn))
                    webRTCReady.emit(true)
                }
                CallApiStatus.FAILURE,
                CallApiStatus.ERROR_SESSION_CLOSED,
                CallApiStatus.ERROR_RETRIEVE_CHANNEL_FAILED -> {
                    _callFailure.emit(true)
                }
                CallApiStatus.ERROR_NOT_FOUND_USER_DATA -> {
                    _notFoundUser.emit(true)
                }
                CallApiStatus.ERROR_UNDELIVERABLE -> {
                    _notAnswer.emit(true)
                }
            }
        } catch (e: WebSocketException) {
            e.printStackTrace()
            this@OutgoingCallViewModel.sessionId?.let {
                outgoingCallModel.hangUp(it)
            }
            this@OutgoingCallViewModel._callStatus.emit(CallStatus.CALL_END)
        } catch (e: WebRTCException) {
            e.printStackTrace()
            this@OutgoingCallViewModel.sessionId?.let {
                outgoingCallModel.hangUp(it)
            }
            this@OutgoingCallViewModel._callStatus.emit(CallStatus.CALL_END)
        }
    }

    /**
     * CALL_END is emitted even when no session id exists and no hang-up request is sent.
     */
    fun end() = viewModelScope.launch {
        sessionId?.let {
            outgoingCallModel.hangUp(it)
        }
        _callStatus.emit(CallStatus.CALL_END)
    }

    /**
     * Ignored unless the call is TALKING, so the controls cannot be hidden while ringing.
     */
    fun toggleOption() = viewModelScope.launch {
        if (callStatus.value != CallStatus.TALKING) return@launch

        isShowOption.emit(!isShowOption.value)
    }

    /**
     * The mode is derived from the camera flag before the flag flips. With the camera off, the
     * mode becomes VIDEO and then the flag becomes true.
     */
    fun toggleCameraEnabled() = viewModelScope.launch {
        _callMode.emit(if (!_isCameraEnabled.value) CallMode.VIDEO else CallMode.VOICE)
        _isCameraEnabled.emit(!_isCameraEnabled.value)
    }

    /**
     * Any mode other than FRONT switches to FRONT; FRONT switches to BACK. The state and the
     * camera are updated in that order.
     */
    fun switchCamera() = viewModelScope.launch {
        if (cameraMode.value != CameraMode.FRONT) {
            _cameraMode.emit(CameraMode.FRONT)
            webRTC.resetCamera(CameraMode.FRONT)
        } else {
            _cameraMode.emit(CameraMode.BACK)
            webRTC.resetCamera(CameraMode.BACK)
        }
    }

    /**
     * The track receives the negated current value first, then the flag flips, so both end up with
     * the same value.
     */
    fun toggleMicrophoneEnabled() = viewModelScope.launch {
        webRTC.setAudioTrackEnabled(!isMicrophoneEnabled.value)
        _isMicrophoneEnabled.emit(!_isMicrophoneEnabled.value)
    }

    fun toggleSpeakerEnabled() = viewModelScope.launch {
        audioManagerWrapper.toggleSpeakerEnabled()
    }

    fun startCamera() = viewModelScope.launch {
        webRTC.startCamera(cameraMode.value)
    }

    fun stopCamera() = viewModelScope.launch {
        webRTC.stopCamera()
    }

    /**
     * Runs synchronously on the caller's thread, unlike the launched toggles.
     */
    fun swapPreview() {
        _isLocalPreviewFullScreen.value = !_isLocalPreviewFullScreen.value
    }

    /**
     * count counts 100 ms ticks. count*100 ms is formatted as a UTC time of day so it reads as
     * elapsed time: count 36000 gives 3,600,000 ms, or "01:00:00". Because the pattern uses HH,
     * the display wraps to 00:00:00 after 24 hours.
     */
    internal fun startCallTimeRecord() {
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")

        var count = 0
        // Cancelling the previous job makes a restart begin again from 00:00:00 instead of running
        // two clocks.
        callTimeTimer?.cancel()
        callTimeTimer = viewModelScope.launch {
            while (isActive) {
                _callTime.emit(
                    timeFormat.format(count * 100)
                )
                delay(100)
                count++
            }
        }
    }

    /**
     * The last shown value remains in callTime.
     */
    internal fun stopCallTimeRecord() {
        callTimeTimer?.cancel()
    }

    /**
     * Takes the first image whose imageNumber matches. The index is stored even when no image
     * matches.
     */
    fun setThumbnail(profileImages: List<ProfileImage>, thumbnailIndex: Int) {
        profileImage = profileImages.firstOrNull { it.imageNumber == thumbnailIndex }
        this@OutgoingCallViewModel.thumbnailIndex = thumbnailIndex
    }

    /**
     * After TIME_OUT it hangs up, if a session id exists, and raises isTimeOut. Calling
     * stopCallingTimer before then prevents both.
     */
    internal fun startCallingTimer() {
        callingTimer?.cancel()
        callingTimer = viewModelScope.launch {
            delay(TIME_OUT)
            sessionId?.let {
                outgoingCallModel.hangUp(it)
            }
            _isTimeOut.emit(true)
        }
    }

    internal fun stopCallingTimer() {
        callingTimer?.cancel()
    }

    /**
     * The status is reset before media is released, and the callback runs only after both clean
     * calls return.
     */
    fun clean(callback: () -> Unit) = viewModelScope.launch {
        _callStatus.emit(CallStatus.NEUTRAL)
        webRTC.clean()
        audioManagerWrapper.clean()
        callback.invoke()
    }

    // Drags the local preview and swaps the previews when it is tapped.
    var onLocalPreviewTouchListener: View.OnTouchListener = object : View.OnTouchListener {

        // The largest movement, in pixels on each axis, that still counts as a tap.
        private val CLICK_ACTION_THRESHOLD = 50
        private var startX = 0f
        private var startY = 0f
        private var dx = 0f
        private var dy = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the offset between the view's corner and the finger, so the view
                    // keeps the same point under the finger while it is dragged.
                    startX = v.x
                    startY = v.y
                    dx = startX - event.rawX
                    dy = startY - event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // A zero duration moves the view at once, following the finger.
                    v.animate()
                        .x(event.rawX + dx)
                        .y(event.rawY + dy)
                        .setDuration(0)
                        .start()
                }
                MotionEvent.ACTION_UP -> {
                    // performClick runs on every release. The previews swap only for a tap: a
                    // start of (100,200) and an end of (130,240) differ by 30 and 40, so they
                    // swap; an end of (160,200) differs by 60, so they do not.
                    v.performClick()
                    if (isClick(
                            startX.toInt(),
                            startY.toInt(),
                            v.x.toInt(),
                            v.y.toInt(),
                        )
                    ) {
                        swapPreview()
                    }
                }
                else -> return false
            }

            // DOWN, MOVE and UP are consumed; every other action returns false above.
            return true
        }

        private fun isClick(startX: Int, startY: Int, endX: Int, endY: Int): Boolean {
            val differenceX = Math.abs(startX - endX)
            val differenceY = Math.abs(startY - endY)
            return differenceX <= CLICK_ACTION_THRESHOLD && differenceY <= CLICK_ACTION_THRESHOLD
        }
    }

    companion object {
        /**
         * 60 × 1000 = 60,000 ms of ringing before the timeout fires.
         */
        private const val TIME_OUT = 60 * 1000L
    }
}
