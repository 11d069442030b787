/*
 * Runs one WebRTC audio and video call whose signaling goes through a WebSocket endpoint and ICE
 * servers obtained from KinesisVideoStream. setupSignaling must run before any negotiation. It
 * stores the role, fetches the signed endpoint and the TURN list that rtcConfiguration reads,
 * rebuilds the PeerConnection, and adds the microphone track and, for video calls, the camera
 * track. Incoming signaling events go to SignalingEventCollector, which calls back into the
 * internal receive methods; offers, answers and batched ICE candidates leave through
 * signalingWebSocket.send. Connection, track, microphone, speaker and video state are published as
 * flows, and audio routing goes through AudioSwitchHandler. disconnect ends a call but keeps the
 * factory; after dispose the factory is null and no new PeerConnection can be created.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.kinesisvideosignaling.model.IceServer
import com.twilio.audioswitch.AudioDevice
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.call.kvs.KinesisVideoStream
import jp.co.bravoro.alligatorxx.modules.call.webrtc.audio.AudioSwitchHandler
import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling.MessagePayload
import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling.Request
import jp.co.bravoro.alligatorxx.modules.call.websocket.Signaling.Response
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingEvent
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingWebSocket
import jp.co.bravoro.alligatorxx.modules.call.websocket.WebSocketException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.webrtc.AddIceObserver
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Capturer
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerationAndroid
import org.webrtc.CameraVideoCapturer
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.HardwareVideoEncoderFactory
import org.webrtc.IceCandidate
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SimulcastVideoEncoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.voiceengine.WebRtcAudioManager
import org.webrtc.voiceengine.WebRtcAudioUtils

/**
 * Only the signaling pieces are injected. The PeerConnectionFactory, audio module, EGL context and
 * audio routing are all built inside the instance while it is constructed.
 */
class WebRTC @Inject constructor(
    private val kinesisVideoStream: KinesisVideoStream,
    private val signalingWebSocket: SignalingWebSocket
) {
    companion object {
        private const val WEBRTC_TAG = "WebRTC"
        private const val WEBRTC_RESOLUTION_TAG = "WebRTC.Resolution"
        private const val WEBRTC_NEGOTIATION_TAG = "WebRTC.Negotiation"
        private const val WEBRTC_CAMERA_TAG = "WebRTC.Camera"
        private const val PEER_CONNECTION_FACTORY_TAG = "PeerConnectionFactory"
        private const val AUDIO_DEVICE_MODULE_TAG = "AudioDeviceModule"
    }

    /**
     * The application context from the App singleton, used for the audio module, camera access,
     * the capturer and AudioSwitchHandler.
     */
    val context: Context = App.getInstance().applicationContext
    /**
     * SupervisorJob keeps one failing child, such as a send that throws WebRTCException, from
     * cancelling the signaling collector and the other observer coroutines. dispose cancels the
     * whole scope.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val statsCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var statsJob: Job? = null

    /**
     * Assigned only in setupSignaling and read each time rtcConfiguration is built, so no
     * PeerConnection can be made before that call.
     */
    private lateinit var iceServers: List<IceServer>

    /**
     * isMaster decides how receiveSdpOffer recovers when a remote offer is rejected.
     * recipientClientId is the target of every offer and candidate batch sent from the observer
     * callbacks.
     */
    internal var isMaster = false
    internal var recipientClientId: String? = null

    /**
     * These flows have no replay or buffer. A track emitted while nothing collects is dropped, so
     * a screen must already be collecting when onTrack fires to get the remote video track.
     */
    internal val _remoteVideoTrackFlow = MutableSharedFlow<VideoTrack>()
    val remoteVideoTrackFlow = _remoteVideoTrackFlow.asSharedFlow()
    internal val _remoteAudioTrackFlow = MutableSharedFlow<AudioTrack>()
    private val remoteAudioTrackFlow = _remoteAudioTrackFlow.asSharedFlow()
    /**
     * Carries the current local camera track, or null when the camera is paused or stopped, so the
     * preview can detach from it.
     */
    private val _localVideoTrackFlow = MutableSharedFlow<VideoTrack?>()
    val localVideoTrackFlow = _localVideoTrackFlow.asSharedFlow()
    /**
     * Receives Connected, Disconnected and Failed from onConnectionChange.
     */
    internal val _webRTCEvent = MutableSharedFlow<WebRTCEvent>()
    val webRTCEvent = _webRTCEvent.asSharedFlow()
    val signalingEvent = signalingWebSocket.signalingEvent

    internal val _errorMessage = MutableSharedFlow<String>()
    val errorMessage = _errorMessage.asSharedFlow()

    /**
     * Local candidates wait here until sendIceCandidate sends them as one batch. The copy-on-write
     * list lets the observer append while a batch is being iterated.
     */
    internal val localIceCandidates = CopyOnWriteArrayList<IceCandidate>()
    /**
     * Remote candidates wait here until PeerConnection accepts them. addIceCandidate retries
     * whatever is still in the list.
     */
    private val remoteIceCandidates = CopyOnWriteArrayList<Response.IceCandidate>()

    private var cameraMode: CameraMode = CameraMode.FRONT

    /**
     * The one source of truth for the microphone. The collector in init copies every value onto
     * localAudioTrack, so mute and unmute never touch the track directly.
     */
    private val _isMicrophoneEnabled = MutableStateFlow(true)

    val isMicrophoneEnabled: StateFlow<Boolean> = _isMicrophoneEnabled.asStateFlow()

    /**
     * Starts false. setupSignaling sets it from the call mode, and the camera methods update it.
     */
    private val _isVideoEnabled = MutableStateFlow(false)

    val isVideoEnabled: StateFlow<Boolean> = _isVideoEnabled.asStateFlow()

    /**
     * Read by the AudioSwitchHandler callback on every device-list change, so a newly connected
     * headset does not override a speaker choice already made.
     */
    private val _isSpeakerEnabled = MutableStateFlow(false)

    val isSpeakerEnabled: StateFlow<Boolean> = _isSpeakerEnabled.asStateFlow()

    /**
     * The latest list reported by AudioSwitchHandler, empty until its first callback. While it is
     * empty, setSpeakerEnabled and initAudio select nothing, and the callback makes the choice
     * once the list arrives.
     */
    private var audioDevices: List<AudioDevice> = emptyList()

    private var isAudioStarted = false

    private val audioSwitchHandler: AudioSwitchHandler by lazy {
        // Called with the full list whenever devices change. With the speaker on, the speakerphone
        // is chosen if it is listed; otherwise the first match in the order Bluetooth headset,
        // wired headset, earpiece wins. Example: with the speaker off and earpiece, wired headset
        // and speakerphone listed, the wired headset is selected. Unplugging it makes the next
        // callback pick the earpiece.
        AudioSwitchHandler(context) { audioDevices, selectedAudioDevice ->
            Log.i("AudioSwitchHandler", "audioDevices: $audioDevices, selectedAudioDevice: $selectedAudioDevice")
            this.audioDevices = audioDevices
            if (isSpeakerEnabled.value) {
                audioDevices.find { it is AudioDevice.Speakerphone }?.let {
                    audioSwitchHandler.selectDevice(it)
                }
                return@AudioSwitchHandler
            }
            listOf(
                AudioDevice.BluetoothHeadset::class,
                AudioDevice.WiredHeadset::class,
                AudioDevice.Earpiece::class
            ).firstNotNullOfOrNull { type ->
                audioDevices.firstOrNull { type.isInstance(it) }
            }?.let {
                audioSwitchHandler.selectDevice(it)
            }
        }
    }

    /**
     * Both lazies cache their first result, so they must not be read before init assigns
     * peerConnectionFactory; a read before that would keep them null for the life of the object.
     * The source takes the echo, gain and noise settings in mediaConstraints.
     */
    private val audioSource: AudioSource? by lazy {
        peerConnectionFactory?.createAudioSource(mediaConstraints)
    }
    /**
     * Created once and reused by every setupSignaling. Each new PeerConnection gets this same
     * track through startMicrophone, and the random UUID gives it a distinct id.
     */
    internal val localAudioTrack: AudioTrack? by lazy {
        peerConnectionFactory?.createAudioTrack("Audio${UUID.randomUUID()}", audioSource)
    }

    /**
     * One STUN server for the same region constant used in setupSignaling. It is built once and
     * appended after the fetched TURN servers.
     */
    private val iceServer: PeerConnection.IceServer by lazy {
        PeerConnection.IceServer.builder(
            String.format(
                "stun:stun.kinesisvideo.%s.amazonaws.com:443",
                Regions.AP_NORTHEAST_1
            )
        ).createIceServer()
    }

    /**
     * Built again on every access, so it requires iceServers to be set first and otherwise throws
     * UninitializedPropertyAccessException. Each setupSignaling call uses the list it fetched.
     */
    private val rtcConfiguration: PeerConnection.RTCConfiguration
        get() {
        // Each fetched server becomes a PeerConnection.IceServer with its URIs and credentials,
        // and the STUN server is appended last. Example: a list of two TURN entries yields three
        // servers, with STUN third.
        val turnIceServers = iceServers.map {
            PeerConnection.IceServer.builder(it.uris)
                .setUsername(it.username)
                .setPassword(it.password)
                .createIceServer()
        }.toMutableList()
        turnIceServers.add(iceServer)
        // Bundles all media on one transport and uses Unified Plan, which the addTrack, RtpSender
        // and onTrack calls here rely on. Gathering continues after the first round, certificates
        // are ECDSA, RTCP muxing is required, and TCP candidates are allowed.
        return PeerConnection.RTCConfiguration(turnIceServers).apply {
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            keyType = PeerConnection.KeyType.ECDSA
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
            tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
        }
    }

    /**
     * Built once and passed to every PeerConnection that createPeerConnection makes. dispose
     * clears it.
     */
    private var webRtcObserver: PeerConnection.Observer? = createWebRtcObserver()

    /**
     * setupSignaling resets this, so the first onRenegotiationNeeded of each new PeerConnection is
     * swallowed again.
     */
    private var isInitialNegotiationHandled = false

    private val audioDeviceModule: JavaAudioDeviceModule by lazy {
        // First built inside createPeerConnectionFactory. Hardware echo cancellation and noise
        // suppression are requested only on Android 10 (API 29) and later. The error and state
        // callbacks below only log and emit nothing to the flows.
        JavaAudioDeviceModule.builder(context)
            .setUseHardwareAcousticEchoCanceler(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .setUseHardwareNoiseSuppressor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .setAudioRecordErrorCallback(object : JavaAudioDeviceModule.AudioRecordErrorCallback {
                override fun onWebRtcAudioRecordInitError(errorMessage: String?) {
                    Log.e(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioRecordInitError: $errorMessage")
                }

                override fun onWebRtcAudioRecordStartError(
                    errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode?, errorMessage: String?
                ) {
                    Log.e(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioRecordStartError: $errorCode $errorMessage")
                }

                override fun onWebRtcAudioRecordError(errorMessage: String?) {
                    Log.e(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioRecordError: $errorMessage")
                }
            })
            .setAudioTrackErrorCallback(object : JavaAudioDeviceModule.AudioTrackErrorCallback {
                override fun onWebRtcAudioTrackInitError(errorMessage: String?) {
                    Log.e(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioTrackInitError: $errorMessage")
                }

                override fun onWebRtcAudioTrackStartError(
                    errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode?, errorMessage: String?
                ) {
                    Log.e(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioTrackStartError: $errorCode $errorMessage")
                }

                override fun onWebRtcAudioTrackError(errorMessage: String?) {
                    Log.e(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioTrackError: $errorMessage")
                }
            })
            .setAudioRecordStateCallback(object : JavaAudioDeviceModule.AudioRecordStateCallback {
                override fun onWebRtcAudioRecordStart() {
                    Log.i(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioRecordStart")
                }

                override fun onWebRtcAudioRecordStop() {
                    Log.i(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioRecordStop")
                }
            })
            .setAudioTrackStateCallback(object : JavaAudioDeviceModule.AudioTrackStateCallback {
                override fun onWebRtcAudioTrackStart() {
                    Log.i(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioTrackStart")
                }

                override fun onWebRtcAudioTrackStop() {
                    Log.i(AUDIO_DEVICE_MODULE_TAG, "onWebRtcAudioTrackStop")
                }
            })
            .createAudioDeviceModule()
            .also {
                // Clears any mute on the module, so muting is done only by enabling or disabling
                // localAudioTrack.
                it.setMicrophoneMute(false)
                it.setSpeakerMute(false)
            }
    }

    /**
     * One EGL context shared by the decoder, the encoder and the surface texture helper. It is
     * also exposed as eglBaseContext so renderers can share it. dispose releases it last.
     */
    private val eglBase: EglBase by lazy {
        EglBase.create()
    }

    public val eglBaseContext: EglBase.Context by lazy {
        eglBase.eglBaseContext
    }

    private val videoDecoderFactory: DefaultVideoDecoderFactory by lazy {
        DefaultVideoDecoderFactory(eglBaseContext)
    }

    /**
     * Hardware encoders are preferred and software is the fallback. The two true flags turn on the
     * Intel VP8 encoder and H.264 High Profile in the hardware factory.
     */
    private val videoEncoderFactory: SimulcastVideoEncoderFactory by lazy {
        SimulcastVideoEncoderFactory(
            HardwareVideoEncoderFactory(eglBaseContext, true, true), SoftwareVideoEncoderFactory()
        )
    }

    /**
     * Throws RuntimeException if the system service is unavailable. Only findCameraId reads it.
     */
    private val cameraManager: CameraManager by lazy {
        ContextCompat.getSystemService(context, CameraManager::class.java)
            ?: throw RuntimeException("CameraManager was not initialized!")
    }

    /**
     * Used by getResolution to list the supported formats of a front-facing device.
     */
    private val cameraEnumerator: Camera2Enumerator by lazy {
        Camera2Enumerator(context)
    }

    private var videoCapturer: VideoCapturer? = null

    /**
     * Created eagerly during construction, which also forces eglBase to be created. Every capturer
     * built through createVideoSource shares it, and only dispose releases it.
     */
    private val surfaceTextureHelper: SurfaceTextureHelper = SurfaceTextureHelper.create(
        "SurfaceTextureHelperThread", eglBaseContext
    )

    /**
     * The current camera pipeline: source, track, and the sender carrying the track. rtpSender
     * survives switchCamera because setTrack swaps the track in place; setupSignaling clears it
     * together with the old connection.
     */
    private var videoSource: VideoSource? = null
    private var localVideoTrack: VideoTrack? = null
    private var rtpSender: RtpSender? = null
    internal var rtpReceiver: RtpReceiver? = null

    /**
     * One constraint set shared by audio source creation, createOffer and createAnswer. The
     * OfferToReceive keys ask to receive remote audio and video. The goog keys turn on the listed
     * echo, gain, noise and high-pass processing and turn off audio mirroring.
     * DtlsSrtpKeyAgreement selects DTLS-SRTP keying.
     */
    private val mediaConstraints: MediaConstraints by lazy {
        MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation2", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googDAEchoCancellation", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl2", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googAudioMirroring", "false"))
            mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))
        }
    }

    /**
     * The factory is created once in init and disposed only in dispose. peerConnection is replaced
     * by each setupSignaling.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null

    /**
     * True from startCamera until stopCamera and unchanged by pauseCamera, so resumeCamera can
     * tell a paused camera from a stopped one.
     */
    private var isCameraLaunched = false

    /**
     * Holds the delayed stopCapture launched by pauseCamera and stopCamera. startCamera,
     * resumeCamera and switchCamera cancel it, so a stop scheduled earlier cannot hit a capturer
     * that has just been restarted.
     */
    private var stopCaptureJob: Job? = null

    init {
        // Static, process-wide settings applied before the factory exists: a 16 kHz default sample
        // rate and the library's own echo cancellation, gain control and noise suppression.
        WebRtcAudioUtils.setDefaultSampleRateHz(16000)
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.useWebRtcBasedAcousticEchoCanceler()
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)
        WebRtcAudioUtils.useWebRtcBasedAutomaticGainControl()
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
        WebRtcAudioUtils.useWebRtcBasedNoiseSuppressor()
        // Keeps the legacy audio manager from choosing OpenSL ES on this device.
        WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true)

        // Order matters here. Audio routing starts first, then the factory is created, which
        // builds the audio device module. Only then are the collectors launched, so the lazy
        // localAudioTrack read by the microphone collector finds a factory.
        startAudio()
        peerConnectionFactory = createPeerConnectionFactory()
        // All signaling events are handled in arrival order by one collector on this scope.
        coroutineScope.launch {
            signalingWebSocket.signalingEvent.collect(SignalingEventCollector(this@WebRTC))
        }

        coroutineScope.launch {
            // StateFlow hands the collector its current value first, so true is applied to the
            // track at once, and every later change follows.
            _isMicrophoneEnabled.collect {
                localAudioTrack?.setEnabled(it)
            }
        }

    }

    /**
     * Builds the observer shared by all peer connections. Callbacks that need suspend calls or
     * flow emits launch them on coroutineScope, because the callbacks themselves are plain
     * functions.
     */
    private fun createWebRtcObserver(): PeerConnection.Observer {
        return object : PeerConnection.Observer {
            override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
                Log.i(WEBRTC_TAG, "onSignalingChange(): signalingState = [$signalingState]")
            }

            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
                Log.i(
                    WEBRTC_TAG, "onIceConnectionChange(): iceConnectionState = [$iceConnectionState]"
                )
            }

            override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
                Log.i(WEBRTC_TAG, "onStandardizedIceConnectionChange(): newState = [$newState]")
            }

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
                Log.i(WEBRTC_TAG, "onConnectionChange(): newState = [$newState]")
                // Only CONNECTED, DISCONNECTED and FAILED become events. NEW, CONNECTING, CLOSED
                // and null are ignored.
                coroutineScope.launch {
                    when (newState) {
                        PeerConnection.PeerConnectionState.CONNECTED -> _webRTCEvent.emit(WebRTCEvent.Connected())
                        PeerConnection.PeerConnectionState.DISCONNECTED -> _webRTCEvent.emit(WebRTCEvent.Disconnected())
                        PeerConnection.PeerConnectionState.FAILED -> _webRTCEvent.emit(WebRTCEvent.Failed())
                        else -> Unit
                    }
                }
            }

            override fun onIceConnectionReceivingChange(connectionChange: Boolean) {
                Log.i(
                    WEBRTC_TAG, "onIceConnectionReceivingChange(): connectionChange = [$connectionChange]"
                )
            }

            override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
                Log.i(
                    WEBRTC_TAG, "onIceGatheringChange(): iceGatheringState = [$iceGatheringState]"
                )
                coroutineScope.launch {
                    // When gathering reaches COMPLETE, the queued candidates go out in one batch
                    // to the current recipientClientId.
                    if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
                        sendIceCandidate(recipientClientId)
                    }
                }
            }

            override fun onIceCandidate(iceCandidate: IceCandidate) {
                Log.i(WEBRTC_TAG, "onIceCandidate(): iceCandidate = [$iceCandidate]")
                coroutineScope.launch {
                    // Candidates are only queued here, not sent. They leave in a batch when
                    // gathering completes or when receiveSdpOffer starts.
                    localIceCandidates.add(iceCandidate)
                }
            }

            override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
                Log.i(
                    WEBRTC_TAG, "onIceCandidatesRemoved(): iceCandidates Length = [${iceCandidates.size}]"
                )
            }

            override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
                Log.i(WEBRTC_TAG, "onSelectedCandidatePairChanged(): event = [$event]")
            }

            override fun onAddStream(mediaStream: MediaStream) {
                Log.i(WEBRTC_TAG, "onAddStream(): mediaStream = [$mediaStream]")
            }

            override fun onRemoveStream(mediaStream: MediaStream) {
                Log.i(WEBRTC_TAG, "onRemoveStream(): mediaStream = [$mediaStream]")
            }

            override fun onDataChannel(dataChannel: DataChannel) {
                Log.i(WEBRTC_TAG, "onDataChannel(): dataChannel = [$dataChannel]")
            }

            /**
             * Skips only the first renegotiation request each peer connection sees, which is fired by
             * adding the microphone track in setupSignaling; the opening offer is sent from the
             * Connected signaling event instead. setupSignaling resets the flag, so every later request,
             * such as a sender being added or removed, sends a fresh offer to recipientClientId.
             */
            override fun onRenegotiationNeeded() {
                Log.i(WEBRTC_TAG, "onRenegotiationNeeded()")
                // 初回の呼び出しはスキップ
                if (!isInitialNegotiationHandled) {
                    isInitialNegotiationHandled = true
                    return
                }
                Log.i(WEBRTC_NEGOTIATION_TAG, "再ネゴシエーション")
                coroutineScope.launch {
                    sendSdpOffer(recipientClientId)
                }
            }

            override fun onAddTrack(
                rtpReceiver: RtpReceiver, mediaStreams: Array<out MediaStream>
            ) {
                Log.i(
                    WEBRTC_TAG,
                    "onAddTrack(): rtpReceiver = [$rtpReceiver], mediaStreams Length = [${mediaStreams.size}]"
                )
            }

            override fun onTrack(transceiver: RtpTransceiver?) {
                Log.i(WEBRTC_TAG, "onTrack(): transceiver = [$transceiver]")
                coroutineScope.launch {
                    // The receiver is stored in rtpReceiver and overwritten by each later track.
                    // The track goes to the video or audio flow by its type, and tracks of any
                    // other kind are dropped.
                    rtpReceiver = transceiver?.receiver
                    when (val track = transceiver?.receiver?.track()) {
                        is VideoTrack -> _remoteVideoTrackFlow.emit(track)
                        is AudioTrack -> _remoteAudioTrackFlow.emit(track)
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun createPeerConnectionFactory(): PeerConnectionFactory {
        // initialize must run before the builder below. The injected logger forwards library log
        // lines from VERBOSE upward to logcat at the matching level, and LS_NONE goes to debug.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context).setInjectableLogger({ message, severity, label ->
                    when (severity) {
                        Logging.Severity.LS_VERBOSE -> Log.v(
                            PEER_CONNECTION_FACTORY_TAG, "[onLogMessage] label: $label, message: $message"
                        )

                        Logging.Severity.LS_INFO -> Log.i(
                            PEER_CONNECTION_FACTORY_TAG, "[onLogMessage] label: $label, message: $message"
                        )

                        Logging.Severity.LS_WARNING -> Log.w(
                            PEER_CONNECTION_FACTORY_TAG, "[onLogMessage] label: $label, message: $message"
                        )

                        Logging.Severity.LS_ERROR -> Log.e(
                            PEER_CONNECTION_FACTORY_TAG, "[onLogMessage] label: $label, message: $message"
                        )

                        Logging.Severity.LS_NONE -> Log.d(
                            PEER_CONNECTION_FACTORY_TAG, "[onLogMessage] label: $label, message: $message"
                        )

                        else -> Unit
                    }

                }, Logging.Severity.LS_VERBOSE
            ).setEnableInternalTracer(false).createInitializationOptions()
        )
        // The encoder and decoder factories and the audio device module are handed to the factory
        // here; each is built on its first read in this call.
        return PeerConnectionFactory.builder().setVideoDecoderFactory(videoDecoderFactory)
            .setVideoEncoderFactory(videoEncoderFactory).setAudioDeviceModule(audioDeviceModule)
            .createPeerConnectionFactory()
    }

    private fun createPeerConnection(): PeerConnection {
        // Throws WebRTCException when the factory is null, as after dispose, or when it returns no
        // connection.
        return peerConnectionFactory?.createPeerConnection(rtcConfiguration, webRtcObserver)
            ?: throw WebRTCException("PeerConnection is null")
    }

    private fun findCameraId(cameraMode: CameraMode): String? {
        // Among cameras whose LENS_FACING matches the mode (0 for front, 1 for back), picks the
        // one with the largest JPEG output area. Example: back cameras offering 4032x3024
        // (12,192,768 pixels) and 1920x1080 (2,073,600 pixels) give the first camera's id. Cameras
        // without a stream map or without JPEG sizes are skipped. If no camera matches, the result
        // is null.
        val cameraOptions = cameraManager.cameraIdList.mapNotNull { id ->
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(id)
            val isFront = (cameraMode == CameraMode.FRONT)
            val isCameraFacing =
                cameraCharacteristics[CameraCharacteristics.LENS_FACING] == if (isFront) 0 else 1
            if (!isCameraFacing) return@mapNotNull null
            val configurationMap =
                cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            if (configurationMap == null) return@mapNotNull null
            val size: Long = configurationMap.getOutputSizes(ImageFormat.JPEG)
                .maxOfOrNull { it.width.toLong() * it.height.toLong() } ?: return@mapNotNull null
            Pair(id, size)
        }.maxByOrNull { it.second }

        return cameraOptions?.first
    }

    private fun createVideoCapturer(context: Context, cameraMode: CameraMode): VideoCapturer? {
        val cameraId = findCameraId(cameraMode)
        // The events handler only logs. Camera errors and disconnects do not reach the flows.
        return Camera2Capturer(context, cameraId, object : CameraVideoCapturer.CameraEventsHandler {
            override fun onCameraError(errorDescription: String?) {
                Log.e(WEBRTC_CAMERA_TAG, "onCameraError: $errorDescription")
            }

            override fun onCameraDisconnected() {
                Log.i(WEBRTC_CAMERA_TAG, "onCameraDisconnected")
            }

            override fun onCameraFreezed(errorDescription: String?) {
                Log.e(WEBRTC_CAMERA_TAG, "onCameraFreezed: $errorDescription")
            }

            override fun onCameraOpening(cameraName: String?) {
                Log.i(WEBRTC_CAMERA_TAG, "onCameraOpening: $cameraName")
            }

            override fun onFirstFrameAvailable() {
                Log.i(WEBRTC_CAMERA_TAG, "onFirstFrameAvailable")
            }

            override fun onCameraClosed() {
                Log.i(WEBRTC_CAMERA_TAG, "onCameraClosed")
            }
        })
    }

    private fun getResolution(): CameraEnumerationAndroid.CaptureFormat {
        // Formats come from the first front-facing device, sorted widest first, and the first one
        // with width at most 720 is chosen. Example: widths 1920, 1280, 720 and 640 give 720. The
        // call throws RuntimeException when no format qualifies, and first throws
        // NoSuchElementException when no front device exists.
        return cameraEnumerator.deviceNames.first {
            cameraEnumerator.isFrontFacing(it)
        }.let { deviceName ->
            cameraEnumerator.getSupportedFormats(deviceName).orEmpty()
                .sortedByDescending { it.width }.also {
                    it.forEach {
                        Log.i(
                            WEBRTC_RESOLUTION_TAG,
                            "Camera supported format: ${it.width} ${it.height} ${it.framerate} ${it.imageFormat}"
                        )
                    }
                }.find { it.width <= 720 }.also {
                    Log.i(
                        WEBRTC_RESOLUTION_TAG, "format: ${it?.width} ${it?.height} ${it?.framerate} ${it?.imageFormat}"
                    )
                } ?: throw RuntimeException("Camera resolution is not supported!")
        }
    }

    private fun createVideoSource(context: Context, videoCapturer: VideoCapturer): VideoSource? {
        // Initialization hooks the capturer's frames into the source's capturerObserver on the
        // shared helper thread. startCapture must come only after this.
        val videoSource = peerConnectionFactory?.createVideoSource(videoCapturer.isScreencast)
        videoCapturer.initialize(
            surfaceTextureHelper, context, videoSource?.capturerObserver
        )
        return videoSource
    }

    private fun createLocalVideoTrack(
        context: Context, videoCapturer: VideoCapturer
    ): VideoTrack? {
        val localVideoSource = createVideoSource(
            context, videoCapturer
        )
        // The source is kept in the field so stopCamera, switchCamera and dispose can dispose it.
        // The random UUID gives each new track a distinct id.
        videoSource = localVideoSource
        return peerConnectionFactory?.createVideoTrack("Video${UUID.randomUUID()}", localVideoSource)
    }

    suspend fun setupSignaling(
        isMaster: Boolean,
        cameraMode: CameraMode,
        callMode: CallMode,
        identityId: String,
        token: String,
        channelArn: String,
        clientId: String? = null
    ) {
        this.isMaster = isMaster
        this.cameraMode = cameraMode
        // Throws WebSocketException when no signed URI comes back, before any connection state is
        // touched.
        val signedUri = kinesisVideoStream.getSignedUri(isMaster, identityId, token, channelArn, clientId)
            ?: throw WebSocketException("signedUri is null")
        signalingWebSocket.setEndpoint(signedUri)
        // Fetched before createPeerConnection, because rtcConfiguration reads iceServers while
        // building the configuration.
        iceServers = kinesisVideoStream.getIceServers(
            isMaster, Region.getRegion(Regions.AP_NORTHEAST_1), channelArn, clientId
        )
        // The old connection is disposed and the per-connection state reset: no sender or
        // receiver, the first renegotiation skipped again, and the microphone on.
        peerConnection?.dispose()
        rtpSender = null
        rtpReceiver = null
        isInitialNegotiationHandled = false
        _isMicrophoneEnabled.value = true
        // Does nothing unless disconnect has stopped audio since the last start.
        startAudio()
        peerConnection = createPeerConnection()
        // Adding the microphone track fires this connection's first onRenegotiationNeeded, which
        // is swallowed.
        startMicrophone()
        _isVideoEnabled.value = callMode == CallMode.VIDEO
        if (callMode == CallMode.VIDEO) {
            startCamera()
        }
        // Picks the first route: a headset if present, otherwise the speaker for video calls and
        // the earpiece for voice calls.
        initAudio(callMode == CallMode.VIDEO)
    }

    /**
     * The older call view models (call/incoming, call/outgoing) set the role and camera first and
     * the signaling endpoint later; setupSignaling sets both again with the rest.
     */
    fun setup(isMaster: Boolean, callMode: CallMode, cameraMode: CameraMode) {
        this.isMaster = isMaster
        this.cameraMode = cameraMode
    }

    /**
     * This WebRTC sends its signaling requests itself (signalingWebSocket.send in the offer, answer
     * and ICE candidate senders), so the older view models' forwarders of this flow get none.
     */
    val signalingRequest: Flow<Request> = emptyFlow()

    /**
     * Runs the blocking socket connect on the IO dispatcher.
     */
    suspend fun connect() = withContext(Dispatchers.IO) { signalingWebSocket.connect() }

    private fun startMicrophone() {
        // Adds the same localAudioTrack instance to each new connection; the returned sender is
        // not kept.
        peerConnection?.addTrack(localAudioTrack)
    }

    private suspend fun startCamera() {
        Log.i(WEBRTC_CAMERA_TAG, "startCamera")
        // Marks the camera as started for resumeCamera. stopCamera resets it.
        stopCaptureJob?.cancel()
        isCameraLaunched = true
        // Builds a fresh capturer, source and track. The !! relies on createVideoCapturer, which
        // as shown always returns a Camera2Capturer.
        videoCapturer = createVideoCapturer(
            context, cameraMode
        )
        localVideoTrack = createLocalVideoTrack(
            context, videoCapturer!!
        ).also {
            it?.setEnabled(true)
        }
        _localVideoTrackFlow.emit(localVideoTrack)
        // The returned sender is the one stopCamera removes and switchCamera retargets. Adding it
        // after the first negotiation fires onRenegotiationNeeded, which sends a new offer.
        rtpSender = peerConnection?.addTrack(localVideoTrack)
        // getResolution is evaluated once for each of the three arguments.
        videoCapturer?.startCapture(
            getResolution().width, getResolution().height, getResolution().framerate.max
        )
        _isVideoEnabled.value = true
    }

    /**
     * The disabled state and the null local track are published at once, and capture is stopped on
     * a separate coroutine after 500 ms. The track and capturer are disposed and cleared
     * immediately. Internal, as the older call view models call it.
     */
    internal suspend fun stopCamera() {
        Log.i(WEBRTC_CAMERA_TAG, "stopCamera")
        isCameraLaunched = false
        _isVideoEnabled.value = false
        stopCaptureJob = coroutineScope.launch {
            delay(500)
            videoCapturer?.stopCapture()
        }
        // Removing the sender fires renegotiation, so the peer gets a new offer without the video.
        rtpSender?.let {
            peerConnection?.removeTrack(it)
        }
        _localVideoTrackFlow.emit(null)
        localVideoTrack?.setEnabled(false)
        localVideoTrack?.dispose()
        localVideoTrack = null
        videoCapturer?.dispose()
        videoCapturer = null
        videoSource?.dispose()
        videoSource = null
    }

    // The older call view models (call/incoming, call/outgoing) start the camera in their mode after
    // the full stopCamera, so the sender and track are created again.
    suspend fun startCamera(cameraMode: CameraMode) {
        this.cameraMode = cameraMode
        startCamera()
    }

    suspend fun resumeCamera() {
        Log.i(WEBRTC_CAMERA_TAG, "resumeCamera")
        stopCaptureJob?.cancel()
        // A resume while the camera is not launched goes through startCamera, which creates the
        // capturer and adds the video sender. Other resumes only re-enable the existing track.
        if (!isCameraLaunched) {
            startCamera()
            return
        }
        localVideoTrack?.setEnabled(true)
        _localVideoTrackFlow.emit(localVideoTrack)
        videoCapturer?.startCapture(
            getResolution().width, getResolution().height, getResolution().framerate.max
        )
        _isVideoEnabled.value = true
    }

    suspend fun pauseCamera(isVideoEnabled: Boolean = false) {
        Log.i(WEBRTC_CAMERA_TAG, "pauseCamera")
        // Example: pauseCamera(true) hides the preview and stops capture while isVideoEnabled
        // stays true. The sender, track and capturer stay in place, so resumeCamera only
        // re-enables them.
        _isVideoEnabled.value = isVideoEnabled
        stopCaptureJob = coroutineScope.launch {
            delay(500)
            videoCapturer?.stopCapture()
        }
        _localVideoTrackFlow.emit(null)
        localVideoTrack?.setEnabled(false)
    }


    /**
     * The old track is disposed and a new capturer and track are built for the other camera. The
     * previous capturer is stopped and disposed here.
     */
    suspend fun switchCamera(cameraMode: CameraMode) {
        this.cameraMode = cameraMode
        stopCaptureJob?.cancel()

        // Capture stops immediately here rather than after a delay, because the capturer is
        // disposed right after.
        videoCapturer?.stopCapture()
        localVideoTrack?.setEnabled(false)
        // 既存のTrackは必ずdispose
        localVideoTrack?.dispose()
        localVideoTrack = null
        videoCapturer?.dispose()
        videoSource?.dispose()
        videoSource = null

        // 新しく作り直し
        videoCapturer = createVideoCapturer(
            context, cameraMode
        )
        localVideoTrack = createLocalVideoTrack(
            context, videoCapturer!!
        )?.also {
            it.setEnabled(true)
        }
        _localVideoTrackFlow.emit(localVideoTrack)
        // setTrack swaps the track on the existing sender without renegotiating. false means the
        // sender does not take ownership, so disposal stays with this class. With no sender, as in
        // a voice call, the new track only feeds the local preview.
        rtpSender?.setTrack(localVideoTrack, false)

        // Uses the same getResolution size as startCamera.
        videoCapturer?.startCapture(
            getResolution().width, getResolution().height, getResolution().framerate.max
        )
    }

    // The older call view models switch cameras and turn the microphone on or off under these names.
    suspend fun resetCamera(cameraMode: CameraMode) = switchCamera(cameraMode)

    /**
     * Both branches only flip the state flow; the collector in init applies the value to the
     * track.
     */
    fun setAudioTrackEnabled(enabled: Boolean) = if (enabled) unmute() else mute()

    fun unmute() {
        _isMicrophoneEnabled.value = true
    }

    fun mute() {
        _isMicrophoneEnabled.value = false
    }

    fun setSpeakerEnabled(enabled: Boolean) {
        // The flag is stored first so later device-list callbacks keep this choice. The selection
        // matches the AudioSwitchHandler callback: speakerphone when on, otherwise the first of
        // Bluetooth, wired headset, earpiece.
        _isSpeakerEnabled.value = enabled
        if (enabled) {
            audioDevices.find { it is AudioDevice.Speakerphone }?.let {
                audioSwitchHandler.selectDevice(it)
            }
            return
        }
        listOf(
            AudioDevice.BluetoothHeadset::class,
            AudioDevice.WiredHeadset::class,
            AudioDevice.Earpiece::class
        ).firstNotNullOfOrNull { type ->
            audioDevices.firstOrNull { type.isInstance(it) }
        }?.let {
            audioSwitchHandler.selectDevice(it)
        }
    }

    /**
     * Priority is Bluetooth headset, then wired headset, then the speaker for video or the
     * earpiece for voice, and _isSpeakerEnabled follows the route. Example: a video call with a
     * wired headset plugged in selects the headset and leaves the speaker flag false.
     */
    private fun initAudio(isSpeakerphone: Boolean = false) {
        audioDevices.find { it is AudioDevice.BluetoothHeadset }?.let {
            audioSwitchHandler.selectDevice(it)
            _isSpeakerEnabled.value = false
            return
        }
        audioDevices.find { it is AudioDevice.WiredHeadset }?.let {
            audioSwitchHandler.selectDevice(it)
            _isSpeakerEnabled.value = false
            return
        }
        if (isSpeakerphone) {
            audioDevices.find { it is AudioDevice.Speakerphone }?.let {
                audioSwitchHandler.selectDevice(it)
            }
            _isSpeakerEnabled.value = true
        } else {
            audioDevices.find { it is AudioDevice.Earpiece }?.let {
                audioSwitchHandler.selectDevice(it)
            }
            _isSpeakerEnabled.value = false
        }
    }

    private fun startAudio() {
        // The guard means init and each setupSignaling start AudioSwitchHandler at most once until
        // stopAudio runs.
        if (isAudioStarted) return
        isAudioStarted = true
        audioSwitchHandler.start()
    }

    private fun stopAudio() {
        // Clearing the flag lets the next setupSignaling start audio again.
        isAudioStarted = false
        audioSwitchHandler.stop()
    }

    // Offerの作成と送信
    suspend fun sendSdpOffer(recipientClientId: String?) {
        // Turns the callback API into a suspend call. A creation failure resumes with
        // WebRTCException, which reaches the caller.
        val offerSdp = suspendCancellableCoroutine<SessionDescription> { continuation ->
            peerConnection?.createOffer(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription) {
                    continuation.resume(description)
                }

                override fun onSetSuccess() = Unit

                override fun onCreateFailure(error: String?) {
                    continuation.resumeWithException(WebRTCException(error))
                }

                override fun onSetFailure(error: String?) = Unit
            }, mediaConstraints)
        }
        // A set failure resumes normally with Failure rather than throwing, so the check below can
        // end the method quietly.
        val result = suspendCancellableCoroutine<WebRTCSdpObserver.Result> { continuation ->
            peerConnection?.setLocalDescription(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription?) = Unit

                override fun onSetSuccess() {
                    continuation.resume(WebRTCSdpObserver.Result.Success())
                }

                override fun onCreateFailure(error: String?) = Unit

                override fun onSetFailure(error: String?) {
                    continuation.resume(WebRTCSdpObserver.Result.Failure(error))
                }
            }, offerSdp)
        }
        // When the local description was not applied, nothing is sent and no error is raised.
        if (result !is WebRTCSdpObserver.Result.Success) return
        val messagePayload = MessagePayload.SdpOffer(sdp = offerSdp.description)
        val offer = Request.SdpOffer(recipientClientId = recipientClientId, messagePayload = messagePayload)
        // Socket errors are rethrown as WebRTCException with the same message.
        try {
            signalingWebSocket.send(offer)
        } catch (e: WebSocketException) {
            Log.e(WEBRTC_NEGOTIATION_TAG, "sendSdpOffer exception")
            throw WebRTCException(e.message)
        }
    }

    // Offerの受信
    internal suspend fun receiveSdpOffer(sdpOffer: Response.SdpOffer) {
        // Queued local candidates go out before the remote description is applied.
        sendIceCandidate(recipientClientId)
        val result = suspendCancellableCoroutine<WebRTCSdpObserver.Result> { continuation ->
            peerConnection?.setRemoteDescription(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription?) = Unit

                override fun onSetSuccess() {
                    continuation.resume(WebRTCSdpObserver.Result.Success())
                }

                override fun onCreateFailure(error: String?) = Unit

                override fun onSetFailure(error: String?) {
                    continuation.resume(WebRTCSdpObserver.Result.Failure(error))
                }
            }, SessionDescription(SessionDescription.Type.OFFER, sdpOffer.messagePayload.sdp))
        }
        // An accepted offer is answered. For a rejected offer, the master rolls back its own local
        // description, and the other side sends its own offer to restart negotiation.
        if (result is WebRTCSdpObserver.Result.Success) {
            sendSdpAnswer(recipientClientId)
            return
        }
        if (isMaster) {
            rollbackLocalDescription()
        } else {
            sendSdpOffer(recipientClientId)
        }
    }

    /**
     * Sets a ROLLBACK description to return the connection to the stable signaling state. The
     * result is only logged and not awaited.
     */
    private fun rollbackLocalDescription() {
        peerConnection?.setLocalDescription(object : SdpObserver {
            override fun onCreateSuccess(description: SessionDescription?) = Unit

            override fun onSetSuccess() {
                Log.i(WEBRTC_NEGOTIATION_TAG, "rollbackLocalDescription onSetSuccess")
            }

            override fun onCreateFailure(error: String?) = Unit

            override fun onSetFailure(error: String?) {
                Log.e(WEBRTC_NEGOTIATION_TAG, "rollbackLocalDescription onSetFailure $error")
            }
        }, SessionDescription(SessionDescription.Type.ROLLBACK, ""))
    }

    // Answerの送信
    private suspend fun sendSdpAnswer(recipientClientId: String?) {
        // Same bridging as in sendSdpOffer: a creation failure throws WebRTCException, and a set
        // failure becomes Failure.
        val answerSdp = suspendCancellableCoroutine<SessionDescription> { continuation ->
            peerConnection?.createAnswer(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription) {
                    continuation.resume(description)
                }

                override fun onSetSuccess() = Unit

                override fun onCreateFailure(error: String?) {
                    continuation.resumeWithException(WebRTCException(error))
                }

                override fun onSetFailure(error: String?) = Unit
            }, mediaConstraints) }
        val result = suspendCancellableCoroutine<WebRTCSdpObserver.Result> { continuation ->
            peerConnection?.setLocalDescription(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription?) = Unit

                override fun onSetSuccess() {
                    continuation.resume(WebRTCSdpObserver.Result.Success())
                }

                override fun onCreateFailure(error: String?) = Unit

                override fun onSetFailure(error: String?) {
                    continuation.resume(WebRTCSdpObserver.Result.Failure(error))
                }
            }, answerSdp) }
        // The answer is sent only when it was applied locally.
        if (result is WebRTCSdpObserver.Result.Success) {
            val messagePayload = MessagePayload.SdpAnswer(sdp = answerSdp.description)
            val answer = Request.SdpAnswer(recipientClientId = recipientClientId, messagePayload = messagePayload)
            try {
                signalingWebSocket.send(answer)
            } catch (e: WebSocketException) {
                Log.e(WEBRTC_NEGOTIATION_TAG, "sendSdpAnswer exception")
                throw WebRTCException(e.message)
            }
        }
        // Remote candidates that arrived before the offer are tried now, whether or not the answer
        // was applied.
        addIceCandidate()
    }

    // Answerの受信
    internal suspend fun receiveSdpAnswer(sdpAnswer: Response.SdpAnswer) {
        // The result is not checked. Queued remote candidates are tried either way.
        suspendCancellableCoroutine<WebRTCSdpObserver.Result> { continuation ->
            peerConnection?.setRemoteDescription(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription?) = Unit

                override fun onSetSuccess() {
                    continuation.resume(WebRTCSdpObserver.Result.Success())
                }

                override fun onCreateFailure(error: String?) = Unit

                override fun onSetFailure(error: String?) {
                    continuation.resume(WebRTCSdpObserver.Result.Failure(error))
                }
            }, SessionDescription(SessionDescription.Type.ANSWER, sdpAnswer.messagePayload.sdp))
        }
        addIceCandidate()
    }

    // 溜めたIceCandidateをまとめて送信
    internal suspend fun sendIceCandidate(recipientClientId: String?) {
        // Takes a snapshot, so candidates added during the sends are left for the next batch.
        val sentCandidates = localIceCandidates.toList()
        try {
            sentCandidates.forEach {
                val payload = MessagePayload.IceCandidate(it.sdp, it.sdpMid, it.sdpMLineIndex)
                val iceCandidate = Request.IceCandidate(recipientClientId = recipientClientId, messagePayload = payload)
                signalingWebSocket.send(iceCandidate)
            }
        } catch (e: WebSocketException) {
            throw WebRTCException(e.message)
        }
        // Only the sent candidates are removed, after every send succeeds; ones added meanwhile stay
        // queued. If the socket throws, the exception escapes before this line and the candidates
        // stay queued for the next batch.
        localIceCandidates.removeAll(sentCandidates)
    }

    // IceCandidateの受信
    internal fun receiveIceCandidate(iceCandidate: Response.IceCandidate) {
        // Queued first, then tried. If no remote description is set yet, PeerConnection rejects
        // the candidate and it stays queued until a later call after a description is applied.
        remoteIceCandidates.add(iceCandidate)
        addIceCandidate()
    }

    // The older call screens' collectors hand received candidates over under this name.
    internal fun onIceCandidate(iceCandidate: Response.IceCandidate) = receiveIceCandidate(iceCandidate)

    // 受信済みのIceCandidateを追加し、成功したものは一覧から外す
    private fun addIceCandidate() {
        // Iterates a copy-on-write snapshot, so removals from onAddSuccess do not disturb the
        // loop. A candidate leaves the queue only when PeerConnection reports success; failures
        // stay for the next attempt.
        remoteIceCandidates.forEach { candidate ->
            peerConnection?.addIceCandidate(
                IceCandidate(
                    candidate.messagePayload.sdpMid, candidate.messagePayload.sdpMLineIndex, candidate.messagePayload.candidate
                ), object : AddIceObserver {
                    override fun onAddSuccess() {
                        Log.i(WEBRTC_NEGOTIATION_TAG, "addIceCandidate onAddSuccess")
                        remoteIceCandidates.remove(candidate)
                    }

                    override fun onAddFailure(errorMessage: String?) {
                        Log.e(WEBRTC_NEGOTIATION_TAG, "addIceCandidate onAddFailure $errorMessage")
                    }
                })
        }
    }

    // The older call view models end the call under this name.
    suspend fun clean() = disconnect()

    // 接続終了
    suspend fun disconnect() {
        // close ends the connection but keeps the object, which the next setupSignaling disposes.
        // Setting the microphone flag false disables the track through the init collector, and
        // stopCamera then removes the video sender and releases the capturer, track and source.
        peerConnection?.close()
        signalingWebSocket.disconnect()
        localIceCandidates.clear()
        remoteIceCandidates.clear()
        stopAudio()
        videoCapturer?.stopCapture()
        _isMicrophoneEnabled.value = false
        _isVideoEnabled.value = false
        stopCamera()
    }

    fun dispose() {
        // The scope is cancelled first, so no observer or collector coroutine touches objects
        // while they are disposed. Tracks go before the connection, capturer, sources and helper
        // go before the factory, and EGL is released last because the codecs and helper were built
        // on its context.
        coroutineScope.cancel()
        statsJob?.cancel()
        remoteVideoTrackFlow.replayCache.forEach { it.dispose() }
        remoteAudioTrackFlow.replayCache.forEach { it.dispose() }
        localVideoTrackFlow.replayCache.forEach { it?.dispose() }
        localVideoTrack?.dispose()
        localVideoTrack = null
        localAudioTrack?.dispose()
        peerConnection?.dispose()
        videoCapturer?.dispose()
        audioSource?.dispose()
        videoSource?.dispose()
        surfaceTextureHelper.dispose()
        peerConnectionFactory?.dispose()
        // With the factory null, any later createPeerConnection, and so any later setupSignaling,
        // throws WebRTCException.
        peerConnectionFactory = null
        eglBase.release()
        webRtcObserver = null
    }
}
