/*
 * Runs the incoming-call screen by keeping its UI state in flows and stepping the call status from
 * NEUTRAL through CALLING and TALKING to CALL_END. A call starts with incoming, which stores the
 * session id and channel; answer then authenticates, answers and emits the signalling credentials;
 * reject, end, a timeout or a caught exception hang up instead. The init block subscribes
 * collector objects to the local flows and to the signalling, WebRTC and MQTT flows, passing this
 * ViewModel so they can write its internal flows. clean resets the status and releases WebRTC and
 * audio at the close of the screen.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import android.content.Context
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
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

/**
 * The internal mutable flows and the injected collaborators are internal rather than private, so
 * the collector classes built in init can reach them through the ViewModel reference they are
 * given.
 */
class IncomingCallViewModel @Inject constructor(
    private val incomingCallModel: IncomingCallModel,
    internal val audioManagerWrapper: AudioManagerWrapper,
    internal val signalingWebSocket: SignalingWebSocket,
    internal val webRTC: WebRTC,
    private val pushNotificationModel: PushNotificationModel,
    private val mqttModel: MqttModel
) : ViewModel() {

    companion object {
        /**
         * One minute, 1 × 60 × 1000 = 60000 ms, which startCallingTimer waits before hanging up.
         */
        private const val TIME_OUT: Long = 1 * 60 * 1000
    }

    /**
     * Set only by incoming; reject, answer, end and the calling timer skip their server call while
     * it is null.
     */
    private var sessionId: String? = null
    /**
     * Filled from the incoming response and read by answer, so answer needs incoming to have
     * completed first.
     */
    private var channelArn: String? = null

    /**
     * A StateFlow ignores a value equal to the current one, so emitting CALL_END twice notifies
     * collectors only once.
     */
    internal val _callStatus = MutableStateFlow(CallStatus.NEUTRAL)
    val callStatus = _callStatus.asStateFlow()

    /**
     * Shared flows without replay drop values that have no subscriber, so these emissions reach
     * their collectors only because init subscribes them before incoming or answer can run.
     */
    private val webSocketReady = MutableSharedFlow<WebSocketReady>()
    private val webRTCReady = MutableSharedFlow<Boolean>()

    /**
     * Passed straight through from the WebRTC instance, so the view renders the same tracks and
     * context that WebRTC produces.
     */
    val eglBaseContext = webRTC.eglBaseContext
    val localVideoTrack = webRTC.localVideoTrackFlow
    val remoteVideoTrack = webRTC.remoteVideoTrackFlow

    internal val _isNegotiating = MutableStateFlow(false)
    val isNegotiating = _isNegotiating.asStateFlow()

    private val _isCameraEnabled = MutableStateFlow(false)
    val isCameraEnabled = _isCameraEnabled.asStateFlow()

    private val _isMicrophoneEnabled = MutableStateFlow(true)
    val isMicrophoneEnabled = _isMicrophoneEnabled.asStateFlow()

    val isSpeakerEnabled = audioManagerWrapper.isSpeakerEnabled

    internal val _callMode = MutableStateFlow(CallMode.VOICE)
    val callMode = _callMode.asStateFlow()

    internal val _cameraMode = MutableStateFlow(CameraMode.FRONT)
    val cameraMode = _cameraMode.asStateFlow()

    private val _ringtone = MutableStateFlow(false)
    val ringtone = _ringtone.asStateFlow()

    private val _isLocalPreviewFullScreen = MutableStateFlow(false)
    val isLocalPreviewFullScreen = _isLocalPreviewFullScreen.asStateFlow()

    internal val _isShowToggleCamera = MutableStateFlow(false)
    val isShowToggleCamera = _isShowToggleCamera.asStateFlow()

    internal val _isShowUserThumbnail = MutableStateFlow(true)
    val isShowUserThumbnail = _isShowUserThumbnail.asStateFlow()

    internal val _isShowUserName = MutableStateFlow(true)
    val isShowUserName = _isShowUserName.asStateFlow()

    internal val _isShowCallTime = MutableStateFlow(false)
    val isShowCallTime = _isShowCallTime.asStateFlow()

    internal val _isShowRejectCallButton = MutableStateFlow(true)
    val isShowRejectCallButton = _isShowRejectCallButton.asStateFlow()

    internal val _isShowCallButton = MutableStateFlow(true)
    val isShowCallButton = _isShowCallButton.asStateFlow()

    internal val _isShowEndCallButton = MutableStateFlow(true)
    val isShowEndCallButton = _isShowEndCallButton.asStateFlow()

    /**
     * Both answer-related buttons start disabled; nothing in this class enables them, so that is
     * left to the collectors given this ViewModel.
     */
    internal val _isRejectCallButtonEnabled = MutableStateFlow(false)
    val isRejectCallButtonEnabled = _isRejectCallButtonEnabled.asStateFlow()

    internal val _isCallButtonEnabled = MutableStateFlow(false)
    val isCallButtonEnabled = _isCallButtonEnabled.asStateFlow()

    /**
     * Private and changed only by toggleOption, but fed into the button-state combine in init.
     */
    private val isShowOption = MutableStateFlow(true)

    internal val _isShowMicrophoneButton = MutableStateFlow(false)
    val isShowMicrophoneButton = _isShowMicrophoneButton.asStateFlow()

    internal val _isShowVideoButton = MutableStateFlow(false)
    val isShowVideoButton = _isShowVideoButton.asStateFlow()

    internal val _isShowSpeakerButton = MutableStateFlow(false)
    val isShowSpeakerButton = _isShowSpeakerButton.asStateFlow()

    /**
     * Once the calling timer sets it true, nothing in this class sets it back.
     */
    private val _isTimeOut = MutableStateFlow(false)
    val isTimeOut = _isTimeOut.asStateFlow()

    private val _callTime = MutableStateFlow("")
    val callTime = _callTime.asStateFlow()

    /**
     * Shared rather than state, so a close signal is an event and is not replayed to a collector
     * that subscribes later.
     */
    internal val _close = MutableSharedFlow<Boolean>()
    val close = _close.asSharedFlow()

    /** What closes the screen (close), as the older screen's close collector reads it. */
    val closeTrigger = close

    /** The ringtone's start and stop, as the older screen's ringtone collectors read them. */
    val playIncomingRingTone = ringtone.filter { it }
    val stopIncomingRingTone = ringtone.filter { !it }

    /**
     * Emitted when an API status falls in the failure group of incoming or answer; like close, it
     * is not replayed.
     */
    private val _callFailure = MutableSharedFlow<Boolean>()
    val callFailure = _callFailure.asSharedFlow()

    /**
     * Holds the single pending timeout; starting a new one cancels the old.
     */
    private var callingTimer: Job? = null

    /**
     * Random per ViewModel instance, so each screen gets its own identifier for the session's
     * lifetime.
     */
    internal val clientId = UUID.randomUUID().toString()

    var name = ""
        set(name) {
            field = name
        }

    /**
     * Each collector runs in its own coroutine in viewModelScope, so all of them stop when the
     * ViewModel is cleared and one blocked collector does not hold up the others.
     */
    init {
        viewModelScope.launch {
            audioManagerWrapper.isHeadsetConnected().collect(SpeakerphoneCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            callMode.collect(CallModeCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            callStatus.collect(CallStatusCollector(this@IncomingCallViewModel))
        }

        // The button state is recomputed whenever any of the option toggle, call status or
        // negotiation flag changes, always from the latest value of all three.
        viewModelScope.launch {
            combine(
                isShowOption,
                callStatus,
                isNegotiating,
                ButtonStateCombiner()
            ).collect(ButtonStateCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            webSocketReady.collect(SignalingReadyCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            webRTC.webRTCEvent.collect(WebRTCEventCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            signalingWebSocket.webSocketConnection.collect(WebSocketConnectionCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            webRTCReady.collect(RtcSetupCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            signalingWebSocket.sdpAnswer.collect(SdpAnswerCollector(this@IncomingCallViewModel))
        }

        viewModelScope.launch {
            signalingWebSocket.iceCandidate.collect(IceCandidateCollector(this@IncomingCallViewModel))
        }
        viewModelScope.launch {
            signalingWebSocket.statusResponse.collect(StatusResponseCollector)
        }
        viewModelScope.launch {
            webRTC.signalingRequest.collect(RequestSendCollector(this@IncomingCallViewModel))
        }
        viewModelScope.launch {
            mqttModel.mqtt.collect(HangupCollector(this@IncomingCallViewModel))
        }
    }

    /**
     * The mode and camera flag are emitted before the network call, so the screen shows the right
     * layout even if the request fails or returns nothing.
     */
    fun incoming(sessionId: String, callMode: CallMode) = viewModelScope.launch {
        this@IncomingCallViewModel.sessionId = sessionId
        audioManagerWrapper.init()
        // Video calls route sound to the speaker and voice calls do not, for example VIDEO → true.
        audioManagerWrapper.setSpeakerphone(CallMode.VIDEO == callMode)
        _callMode.emit(callMode)
        _isCameraEnabled.emit(CallMode.VIDEO == callMode)
        try {
            // A null response or an unknown status code ends the coroutine silently, with no
            // status change and no failure event.
            val incomingResponse = incomingCallModel.incoming(sessionId) ?: return@launch
            when (CallApiStatus.get(incomingResponse.result.value) ?: return@launch) {
                CallApiStatus.ERROR_UNDELIVERABLE,
                CallApiStatus.FAILURE,
                CallApiStatus.ERROR_SESSION_CLOSED,
                CallApiStatus.ERROR_NOT_FOUND_USER_DATA,
                CallApiStatus.ERROR_RETRIEVE_CHANNEL_FAILED -> _callFailure.emit(true)

                // ERROR_BUSY takes the same path as SUCCESS here.
                CallApiStatus.ERROR_BUSY, CallApiStatus.SUCCESS -> {
                    channelArn = incomingResponse.data?.channelArn
                    // A null channel becomes an empty string, so both null and empty end the call
                    // before CALLING is emitted.
                    channelArn.orEmpty().also {
                        if (it.isEmpty()) {
                            _callStatus.emit(CallStatus.CALL_END)
                            return@launch
                        }
                    }
                    _callStatus.emit(CallStatus.CALLING)
                    // The collector subscribed to webRTCReady in init reacts to this; it comes
                    // after CALLING so that status is already set.
                    webRTCReady.emit(true)
                }
            }
        } catch (e: WebSocketException) {
            // On either exception type the session is hung up on the server and the status set to
            // CALL_END, so the other side is not left waiting.
            e.printStackTrace()
            incomingCallModel.hangUp(sessionId)
            _callStatus.emit(CallStatus.CALL_END)
        } catch (e: WebRTCException) {
            e.printStackTrace()
            incomingCallModel.hangUp(sessionId)
            _callStatus.emit(CallStatus.CALL_END)
        }
    }

    /**
     * The status moves to CALL_END even when there is no session id to reject.
     */
    fun reject() = viewModelScope.launch {
        sessionId?.let { it ->
            incomingCallModel.reject(it)
        }
        _callStatus.emit(CallStatus.CALL_END)
    }

    /**
     * The call takes three steps: authenticate, answer the session with the server, then hand the
     * credentials to signalling; a null response or unknown status at either API step stops the
     * flow without changing status.
     */
    fun answer() = viewModelScope.launch {
        try {
            val authResponse = incomingCallModel.auth() ?: return@launch
            when (CallApiStatus.get(authResponse.result.value) ?: return@launch) {
                CallApiStatus.ERROR_UNDELIVERABLE,
                CallApiStatus.FAILURE,
                CallApiStatus.ERROR_SESSION_CLOSED,
                CallApiStatus.ERROR_NOT_FOUND_USER_DATA,
                CallApiStatus.ERROR_RETRIEVE_CHANNEL_FAILED -> _callFailure.emit(true)

                CallApiStatus.ERROR_BUSY, CallApiStatus.SUCCESS -> {
                    authResponse.data.let {
                        val identityId = it.identityId
                        val token = it.token
                        // With no session id the block is skipped entirely, so no credentials are
                        // emitted and the status stays unchanged.
                        sessionId?.let { it ->
                            val answerResponse = incomingCallModel.answer(it) ?: return@launch
                            when (CallApiStatus.get(answerResponse.result.value) ?: return@launch) {
                                CallApiStatus.ERROR_UNDELIVERABLE,
                                CallApiStatus.FAILURE,
                                CallApiStatus.ERROR_SESSION_CLOSED,
                                CallApiStatus.ERROR_NOT_FOUND_USER_DATA,
                                CallApiStatus.ERROR_RETRIEVE_CHANNEL_FAILED -> _callFailure.emit(true)

                                CallApiStatus.ERROR_BUSY, CallApiStatus.SUCCESS -> {
                                    // The identity and token from auth are joined with the channel
                                    // stored by incoming; the collector subscribed to
                                    // webSocketReady in init receives them.
                                    webSocketReady.emit(
                                        WebSocketReady(identityId, token, channelArn!!)
                                    )
                                    // TALKING is set only after the credentials are emitted; a
                                    // shared flow with subscribers suspends emit until they have
                                    // received the value.
                                    _callStatus.emit(CallStatus.TALKING)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: WebSocketException) {
            e.printStackTrace()
            // Failure here hangs up only if a session id exists, but always ends the call locally.
            sessionId?.let { it ->
                incomingCallModel.hangUp(it)
            }
            _callStatus.emit(CallStatus.CALL_END)
        } catch (e: WebRTCException) {
            e.printStackTrace()
            sessionId?.let { it ->
                incomingCallModel.hangUp(it)
            }
            _callStatus.emit(CallStatus.CALL_END)
        }
    }

    /**
     * Ends the call locally whether or not a session id was ever set.
     */
    fun end() = viewModelScope.launch {
        sessionId?.let {
            incomingCallModel.hangUp(it)
        }
        _callStatus.emit(CallStatus.CALL_END)
    }

    /**
     * Lets the user drag the local preview and treats a short drag as a tap that swaps the
     * previews.
     */
    var onLocalPreviewTouchListener = object : View.OnTouchListener {
        private var dx = 0f
        private var dy = 0f
        private var startX = 0f
        private var startY = 0f
        private val CLICK_ACTION_THRESHOLD = 50

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = view.x
                    startY = view.y
                    // Keeps the offset between the finger and the view's corner, so the view does
                    // not jump to the finger. For example, view.x 100 and rawX 130 give dx −30,
                    // and a move to rawX 200 places the view at 170.
                    dx = view.x - event.rawX
                    dy = view.y - event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // A zero duration moves the view at once, so it follows the finger with no
                    // lag.
                    view.animate()
                        .x(event.rawX + dx)
                        .y(event.rawY + dy)
                        .setDuration(0)
                        .start()
                }

                MotionEvent.ACTION_UP -> {
                    // The view's click handling runs on every release, before the threshold check
                    // decides whether to swap.
                    view.performClick()

                    if (isClick(startX.toInt(), startY.toInt(), view.x.toInt(), view.y.toInt())) {
                        swapPreview()
                    }
                }

                else -> return false
            }
            // Down, move and up are consumed so the drag keeps receiving events; any other action
            // falls through and returns false.
            return true
        }

        // A touch counts as a click when the view moved no more than the threshold on either axis
        private fun isClick(startX: Int, startY: Int, endX: Int, endY: Int): Boolean {

            // Uses whole-pixel positions against a threshold of 50. For example, a move of 30 on x
            // and 60 on y is not a click, because y is over 50.
            val differenceX = abs(startX - endX)
            val differenceY = abs(startY - endY)
            return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
        }
    }

    /**
     * Option visibility can change only while talking; taps in other states are ignored.
     */
    fun toggleOption() = viewModelScope.launch {
        if (callStatus.value != CallStatus.TALKING) {
            return@launch
        }
        isShowOption.emit(!isShowOption.value)
    }

    fun toggleCameraEnabled() = viewModelScope.launch {
        // The new mode is chosen from the camera flag before it flips: a camera that is on gives
        // VOICE, then the flag becomes false.
        _callMode.emit(
            when (_isCameraEnabled.value) {
                true -> CallMode.VOICE
                false -> CallMode.VIDEO
            }
        )
        _isCameraEnabled.emit(!_isCameraEnabled.value)
    }

    fun switchCamera() = viewModelScope.launch {
        // Any mode other than FRONT switches back to FRONT.
        when (cameraMode.value) {
            CameraMode.FRONT -> {
                _cameraMode.emit(CameraMode.BACK)
                webRTC.resetCamera(cameraMode = CameraMode.BACK)
            }

            else -> {
                _cameraMode.emit(CameraMode.FRONT)
                webRTC.resetCamera(cameraMode = CameraMode.FRONT)
            }
        }
    }

    fun toggleMicrophoneEnabled() = viewModelScope.launch {
        // WebRTC is given the negated current value first, then the flow is flipped, so both end
        // up with the same new value.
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
     * Changes the value directly instead of emitting, so the touch listener can call it without a
     * coroutine.
     */
    fun swapPreview() {
        _isLocalPreviewFullScreen.value = !_isLocalPreviewFullScreen.value
    }

    internal fun playRingtone() = viewModelScope.launch {
        _ringtone.emit(true)
    }

    internal fun stopRingtone() = viewModelScope.launch {
        _ringtone.emit(false)
    }

    private var callTimeTimer: Job? = null

    internal fun startCallTimeRecord() {
        // Milliseconds of elapsed time are formatted as a clock time of day. In UTC, with no
        // offset, 0 ms prints as 00:00:00.
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        // A mutable int box gives the coroutine a counter it can change in place.
        val count = Ref.IntRef()
        // Cancelling first keeps a single running timer and restarts the count at zero.
        callTimeTimer?.cancel()
        callTimeTimer = viewModelScope.launch {
            while (isActive) {
                // Each tick is 100 ms. For example, count 35 gives 3500 ms, shown as 00:00:03, so
                // the text changes only every ten ticks; delay adds to the work time, so the count
                // can run slightly behind real time.
                _callTime.emit(
                    timeFormat.format(
                        100 * count.element
                    )
                )
                delay(100)
                ++count.element
            }
        }
    }

    internal fun stopCallTimeRecord() {
        callTimeTimer?.cancel()
    }

    /**
     * If the timer is not stopped first, it fires after TIME_OUT: it hangs up a known session and
     * then marks the timeout.
     */
    internal fun startCallingTimer() {
        callingTimer?.cancel()
        callingTimer = viewModelScope.launch {
            // Cancelling during this delay stops the timer before any hang-up or timeout flag.
            delay(TIME_OUT)
            sessionId?.let {
                incomingCallModel.hangUp(it)
            }
            _isTimeOut.emit(true)
        }
    }

    internal fun stopCallingTimer() {
        callingTimer?.cancel()
    }

    fun hideNotification(context: Context, notificationType: NotificationType, publicKey: String) = viewModelScope.launch {
        pushNotificationModel.hide(context, notificationType, publicKey)
    }

    /**
     * The status is reset to NEUTRAL before WebRTC and audio are released, and the callback runs
     * only after both cleanups have returned.
     */
    fun clean(callback: () -> Unit) = viewModelScope.launch {
        _callStatus.emit(CallStatus.NEUTRAL)
        webRTC.clean()
        audioManagerWrapper.clean()
        callback()
    }
}
