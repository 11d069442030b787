package jp.co.bravoro.alligatorxx

import android.content.Context
import android.opengl.EGLContext
import android.os.Handler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.webrtc.AddIceObserver
import org.webrtc.CameraEnumerationAndroid.CaptureFormat
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.Camera2Enumerator
import org.webrtc.CapturerObserver
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.RtpSender
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.YuvConverter

/**
 * WebRTC's native media (io.getstream:stream-webrtc-android ships its engine only as Android native libraries, which the
 * test host can't load), as far as the app's calls (modules.call.webrtc.WebRTC and the call screens) need it, without
 * media: Robolectric shadows of the org.webrtc classes that reach the native engine, registered in
 * robolectric.properties, which also has Robolectric instrument org.webrtc, so that the natives the shadows leave out do
 * nothing (return 0 or null). What the engine keeps stands here by handle: the factory makes sources, tracks and peer
 * connections; a peer connection creates offers and answers (an SDP with a media section for each track added), takes
 * local and remote descriptions, gathers one host candidate on loopback once its local description is set, adds remote
 * candidates once its remote description is set, and reaches CONNECTED (through CONNECTING) once both descriptions are
 * set. It asks for negotiation when a track is added or removed while none is asked for, until it is stable again. The
 * observers are called on one thread of the engine, as the native signalling thread calls them. EGL, the camera
 * capturer, the surface texture helper and the renderer do nothing (no frames here); the camera enumerator's formats are
 * those of a common front camera.
 */
object WebRtcEngine {
    private val handles = AtomicLong(1)

    /** The engine's signalling thread, which calls the observers. */
    val signalling = Executors.newSingleThreadExecutor { Thread(it, "webrtc-signalling").apply { isDaemon = true } }

    /** A track's or sender's kind ("audio", "video") by handle. */
    val kinds: MutableMap<Long, String> = ConcurrentHashMap()

    /** A sender's track by the sender's handle. */
    val senderTracks: MutableMap<Long, Long> = ConcurrentHashMap()

    /** The observers of peer connections not made yet, by handle. */
    val observers: MutableMap<Long, PeerConnection.Observer> = ConcurrentHashMap()

    /** The peer connections by handle. */
    val peers: MutableMap<Long, Peer> = ConcurrentHashMap()

    fun handle(): Long = handles.getAndIncrement()

    /** What the engine keeps of a peer connection. */
    class Peer(val observer: PeerConnection.Observer) {
        val senders: MutableList<Long> = mutableListOf()
        var local: SessionDescription? = null
        var remote: SessionDescription? = null
        var gathered = false
        var connected = false
        var closed = false
        var negotiationNeeded = false

        fun sdp(type: SessionDescription.Type, handle: Long) = SessionDescription(type, buildString {
            append("v=0\r\no=- $handle 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n")
            senders.forEachIndexed { mid, sender ->
                append("m=${kinds[sender]} 9 UDP/TLS/RTP/SAVPF 0\r\nc=IN IP4 0.0.0.0\r\na=mid:$mid\r\na=sendrecv\r\n")
            }
        })

        /** After a description is set: a host candidate once a local one is, CONNECTED once both are; stable after an answer. */
        fun described(type: SessionDescription.Type) {
            if (type == SessionDescription.Type.ANSWER) negotiationNeeded = false
            if (local != null && !gathered) {
                gathered = true
                observer.onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING)
                observer.onIceCandidate(IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"))
                observer.onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE)
            }
            if (local != null && remote != null && !connected) {
                connected = true
                observer.onConnectionChange(PeerConnection.PeerConnectionState.CONNECTING)
                observer.onConnectionChange(PeerConnection.PeerConnectionState.CONNECTED)
            }
        }

        fun needNegotiation() {
            if (closed || negotiationNeeded) return
            negotiationNeeded = true
            signalling.execute { observer.onRenegotiationNeeded() }
        }
    }
}

@Implements(className = "org.webrtc.NativeLibrary")
class ShadowWebRtcNativeLibrary {
    companion object {
        /** The engine stands here, so its library counts as loaded. */
        @JvmStatic
        @Implementation
        fun isLoaded(): Boolean = true
    }
}

@Implements(PeerConnectionFactory::class)
class ShadowPeerConnectionFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun nativeCreatePeerConnectionFactory(
            context: Context?, options: PeerConnectionFactory.Options?, audioDeviceModule: Long, audioEncoderFactory: Long,
            audioDecoderFactory: Long, videoEncoderFactory: VideoEncoderFactory?, videoDecoderFactory: VideoDecoderFactory?,
            audioProcessing: Long, fecControllerFactory: Long, networkControllerFactory: Long,
            networkStatePredictorFactory: Long, neteqFactory: Long,
        ): PeerConnectionFactory = ReflectionHelpers.callConstructor(
            PeerConnectionFactory::class.java, ClassParameter.from(Long::class.javaPrimitiveType, WebRtcEngine.handle())
        )

        @JvmStatic
        @Implementation
        fun nativeCreatePeerConnection(
            factory: Long, configuration: PeerConnection.RTCConfiguration?, constraints: MediaConstraints?, observer: Long,
            verifier: org.webrtc.SSLCertificateVerifier?,
        ): Long = WebRtcEngine.handle().also { WebRtcEngine.peers[it] = WebRtcEngine.Peer(WebRtcEngine.observers.remove(observer)!!) }

        @JvmStatic
        @Implementation
        fun nativeCreateAudioSource(factory: Long, constraints: MediaConstraints?): Long = WebRtcEngine.handle()

        @JvmStatic
        @Implementation
        fun nativeCreateVideoSource(factory: Long, isScreencast: Boolean, alignTimestamps: Boolean): Long = WebRtcEngine.handle()

        @JvmStatic
        @Implementation
        fun nativeCreateAudioTrack(factory: Long, id: String?, source: Long): Long =
            WebRtcEngine.handle().also { WebRtcEngine.kinds[it] = MediaStreamTrack.AUDIO_TRACK_KIND }

        @JvmStatic
        @Implementation
        fun nativeCreateVideoTrack(factory: Long, id: String?, source: Long): Long =
            WebRtcEngine.handle().also { WebRtcEngine.kinds[it] = MediaStreamTrack.VIDEO_TRACK_KIND }
    }
}

@Implements(PeerConnection::class)
class ShadowPeerConnection {
    @RealObject
    private lateinit var realPeerConnection: PeerConnection

    private val handle: Long get() = ReflectionHelpers.getField(realPeerConnection, "nativePeerConnection")
    private val peer: WebRtcEngine.Peer get() = WebRtcEngine.peers.getValue(handle)

    @Implementation
    fun nativeCreateOffer(observer: SdpObserver, constraints: MediaConstraints?) = WebRtcEngine.signalling.execute {
        if (peer.closed) observer.onCreateFailure("The peer connection is closed.")
        else observer.onCreateSuccess(peer.sdp(SessionDescription.Type.OFFER, handle))
    }

    @Implementation
    fun nativeCreateAnswer(observer: SdpObserver, constraints: MediaConstraints?) = WebRtcEngine.signalling.execute {
        if (peer.closed || peer.remote?.type != SessionDescription.Type.OFFER) observer.onCreateFailure("There is no remote offer to answer.")
        else observer.onCreateSuccess(peer.sdp(SessionDescription.Type.ANSWER, handle))
    }

    @Implementation
    fun nativeSetLocalDescription(observer: SdpObserver, description: SessionDescription) = WebRtcEngine.signalling.execute {
        when {
            peer.closed -> observer.onSetFailure("The peer connection is closed.")
            description.type == SessionDescription.Type.ROLLBACK -> { peer.local = null; observer.onSetSuccess() }
            else -> { peer.local = description; observer.onSetSuccess(); peer.described(description.type) }
        }
    }

    @Implementation
    fun nativeSetRemoteDescription(observer: SdpObserver, description: SessionDescription) = WebRtcEngine.signalling.execute {
        when {
            peer.closed -> observer.onSetFailure("The peer connection is closed.")
            description.type == SessionDescription.Type.OFFER && peer.local?.type == SessionDescription.Type.OFFER ->
                observer.onSetFailure("Called in wrong state: have-local-offer")
            else -> { peer.remote = description; observer.onSetSuccess(); peer.described(description.type) }
        }
    }

    @Implementation
    fun nativeAddIceCandidateWithObserver(sdpMid: String?, sdpMLineIndex: Int, sdp: String?, observer: AddIceObserver) =
        WebRtcEngine.signalling.execute {
            if (peer.remote == null) observer.onAddFailure("The remote description was null") else observer.onAddSuccess()
        }

    @Implementation
    fun nativeAddTrack(track: Long, streamIds: List<String>?): RtpSender? {
        if (peer.closed) return null
        val sender = WebRtcEngine.handle()
        WebRtcEngine.kinds[sender] = WebRtcEngine.kinds.getValue(track)
        WebRtcEngine.senderTracks[sender] = track
        peer.senders += sender
        peer.needNegotiation()
        return RtpSender(sender)
    }

    @Implementation
    fun nativeRemoveTrack(sender: Long): Boolean {
        if (peer.closed || !peer.senders.remove(sender)) return false
        peer.needNegotiation()
        return true
    }

    @Implementation
    fun nativeClose() {
        peer.closed = true
    }

    companion object {
        @JvmStatic
        @Implementation
        fun nativeCreatePeerConnectionObserver(observer: PeerConnection.Observer): Long =
            WebRtcEngine.handle().also { WebRtcEngine.observers[it] = observer }
    }
}

@Implements(MediaStreamTrack::class)
class ShadowMediaStreamTrack {
    companion object {
        @JvmStatic
        @Implementation
        fun nativeGetKind(track: Long): String? = WebRtcEngine.kinds[track]
    }
}

@Implements(RtpSender::class)
class ShadowRtpSender {
    companion object {
        @JvmStatic
        @Implementation
        fun nativeGetTrack(sender: Long): Long = WebRtcEngine.senderTracks[sender] ?: 0

        @JvmStatic
        @Implementation
        fun nativeGetMediaType(sender: Long): String? = WebRtcEngine.kinds[sender]

        @JvmStatic
        @Implementation
        fun nativeSetTrack(sender: Long, track: Long): Boolean = true.also { WebRtcEngine.senderTracks[sender] = track }
    }
}

/** EGL's connection (a display, a context), which nothing draws with here. */
@Implements(className = "org.webrtc.EglBase14Impl\$EglConnection")
class ShadowEglConnection {
    @Implementation
    fun __constructor__(sharedContext: EGLContext?, configAttributes: IntArray?) = Unit

    @Implementation
    fun retain() = Unit

    @Implementation
    fun release() = Unit
}

/** The helper that hands camera frames over as textures: no frames here. */
@Implements(SurfaceTextureHelper::class)
class ShadowSurfaceTextureHelper {
    @Implementation
    fun __constructor__(
        sharedContext: EglBase.Context?, handler: Handler?, alignTimestamps: Boolean, yuvConverter: YuvConverter?,
        frameRefMonitor: SurfaceTextureHelper.FrameRefMonitor?,
    ) = Unit

    @Implementation
    fun dispose() = Unit

    companion object {
        @JvmStatic
        @Implementation
        fun create(threadName: String?, sharedContext: EglBase.Context?): SurfaceTextureHelper = ReflectionHelpers.callConstructor(
            SurfaceTextureHelper::class.java,
            ClassParameter.from(EglBase.Context::class.java, sharedContext), ClassParameter.from(Handler::class.java, null),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(YuvConverter::class.java, null),
            ClassParameter.from(SurfaceTextureHelper.FrameRefMonitor::class.java, null),
        )
    }
}

/** A camera capturer that opens no camera and hands over no frames; it keeps what it is asked to capture. */
@Implements(className = "org.webrtc.CameraCapturer")
class ShadowCameraCapturer {
    var capturing: Triple<Int, Int, Int>? = null

    @Implementation
    fun __constructor__(cameraName: String?, eventsHandler: CameraVideoCapturer.CameraEventsHandler?, enumerator: CameraEnumerator?) = Unit

    @Implementation
    fun initialize(helper: SurfaceTextureHelper?, context: Context?, observer: CapturerObserver?) = Unit

    @Implementation
    fun startCapture(width: Int, height: Int, framerate: Int) {
        capturing = Triple(width, height, framerate)
    }

    @Implementation
    fun stopCapture() {
        capturing = null
    }

    @Implementation
    fun dispose() {
        capturing = null
    }

    @Implementation
    fun switchCamera(handler: CameraVideoCapturer.CameraSwitchHandler?) = Unit
}

/** The camera's capture formats: a common front camera's (the device's cameras themselves are the CameraManager's). */
@Implements(Camera2Enumerator::class)
class ShadowCamera2Enumerator {
    @Implementation
    fun getSupportedFormats(deviceName: String?): List<CaptureFormat> =
        listOf(1280 to 720, 640 to 480, 320 to 240).map { (width, height) -> CaptureFormat(width, height, 15000, 30000) }
}

/** The renderer of a video track: it draws nothing here. */
@Implements(SurfaceViewRenderer::class)
class ShadowSurfaceViewRenderer : ShadowSurfaceView() {
    @Implementation
    fun init(sharedContext: EglBase.Context?, events: RendererCommon.RendererEvents?) = Unit

    @Implementation
    fun release() = Unit
}
