/*
 * Creates the WebRTC objects for a call once and caches them in one shared object: the peer
 * connection factory, the audio and video sources, and the camera capturer with its surface
 * texture helper. Callers first get the factory and pass it to getVideoSource and getAudioSource.
 * They then pass the video source to getVideoCapturer, which feeds camera frames into it. Each
 * getter returns the cached instance once one is set, so later arguments are ignored until
 * clearVideoCapturer or clean resets the fields. clean disposes everything in reverse order of
 * creation.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import org.webrtc.AudioSource
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * WebRTCインスタンスの作成及び管理用
 */
object WebRTCResource {
    private val TAG = WebRTCResource::class.simpleName
    private var peerConnectionFactory: PeerConnectionFactory? = null
    private var videoCapturer: VideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var audioSource: AudioSource? = null
    private var videoSource: VideoSource? = null

    private const val ENABLE_INTEL_VP8_ENCODER = true
    private const val ENABLE_H264_HIGH_PROFILE = true

    //EglBaseをLazy
    val eglBaseContext: EglBase.Context by lazy { EglBase.create().eglBaseContext }

    //PeerConnectionFactoryは初回使用時シングルトン作成
    fun getPeerConnectionFactory(): PeerConnectionFactory {
        // The cached factory is returned when present. Otherwise a new one is built, and a null
        // result throws WebRTCException instead of being stored, so the field is only ever null or
        // a working factory.
        return peerConnectionFactory ?: run {
            createPeerConnectionFactory().also {
                peerConnectionFactory = it ?: throw WebRTCException("PeerConnectionFactory failure")
            }!!
        }
    }

    /**
     * PeerConnectionFactory.initialize has to run before the builder creates a factory. The audio
     * device module is released once the factory has taken it, and the factory goes on using it.
     */
    private fun createPeerConnectionFactory(): PeerConnectionFactory? {
        // Hardware echo cancellation and noise suppression are both turned off, and the audio runs
        // at a 16000 Hz sample rate.
        val audioDeviceModule = JavaAudioDeviceModule.builder(App.getInstance().applicationContext)
            .setUseHardwareAcousticEchoCanceler(false)
            .setUseHardwareNoiseSuppressor(false)
            .setSampleRate(16000)
            .createAudioDeviceModule()
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(App.getInstance().applicationContext)
                .createInitializationOptions()
        )
        // The two true flags passed to DefaultVideoEncoderFactory turn on the Intel VP8 encoder
        // and the H.264 high profile, the same values held by the constants above.
        val factory = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBaseContext))
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBaseContext, true, true))
            .setAudioDeviceModule(audioDeviceModule)
            .createPeerConnectionFactory()
        audioDeviceModule.release()
        return factory
    }

    //VideoCapturerは初回使用時シングルトン作成
    fun getVideoCapturer(eglBaseContext: EglBase.Context, videoSource: VideoSource, cameraMode: CameraMode? = null): VideoCapturer {
        // Once a capturer is cached it is returned as is, so a later cameraMode or videoSource has
        // no effect until clearVideoCapturer runs.
        return videoCapturer ?: run {
            val enumerator = Camera2Enumerator(App.getInstance().applicationContext)
            val deviceNames = enumerator.deviceNames

            // Only CameraMode.FRONT picks a front-facing camera. Any other value, including the
            // null default, takes the first back-facing device. If no device matches,
            // WebRTCException is thrown.
            val deviceName = deviceNames.firstOrNull {
                if (cameraMode == CameraMode.FRONT) enumerator.isFrontFacing(it)
                else enumerator.isBackFacing(it)
            } ?: throw WebRTCException("camera not found")

            // These camera events are only logged, so camera errors do not reach the caller.
            enumerator.createCapturer(deviceName, object : CameraVideoCapturer.CameraEventsHandler {
                override fun onCameraError(cameraName: String) {
                    Log.e(TAG, "createCapturer fails $cameraName")
                }

                override fun onCameraDisconnected() { Log.w(TAG, "onCameraDisconnected") }
                override fun onCameraFreezed(error: String) { Log.w(TAG, "onCameraFreezed $error") }
                override fun onCameraOpening(error: String) { Log.i(TAG, "onCameraOpening $error") }
                override fun onFirstFrameAvailable() { Log.i(TAG, "onFirstFrameAvailable") }
                override fun onCameraClosed() { Log.i(TAG, "onCameraClosed") }
            }).also {
                videoCapturer = it ?: throw WebRTCException("createCapturer failure")
                // The helper is created here and initialize() connects the capturer to
                // videoSource.capturerObserver, so frames go to that source. No capture starts at
                // this point.
                surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().name, eglBaseContext)
                videoCapturer!!.initialize(surfaceTextureHelper, App.getInstance().applicationContext, videoSource.capturerObserver)
            }
        }
    }

    //VideoSourceは初回使用時シングルトン作成
    fun getVideoSource(peerConnectionFactory: PeerConnectionFactory): VideoSource {
        return videoSource ?: run {
            // The false argument marks the source as a camera source, not a screencast.
            peerConnectionFactory.createVideoSource(false).also {
                videoSource = it ?: throw WebRTCException("createVideoSource failure")
            }!!
        }
    }

    //AudioSourceは初回使用時シングルトン作成
    @Throws(WebRTCException::class)
    fun getAudioSource(peerConnectionFactory: PeerConnectionFactory): AudioSource {
        return audioSource ?: run {
            // Empty MediaConstraints leave the audio source on default settings.
            peerConnectionFactory.createAudioSource(MediaConstraints()).also {
                audioSource = it ?: throw WebRTCException("createAudioSource failure")
            }!!
        }
    }

    fun clearVideoCapturer() {
        // If stopCapture throws InterruptedException, it is rethrown as WebRTCException before the
        // fields are nulled, so the old capturer and helper stay referenced.
        try {
            videoCapturer?.stopCapture()
            videoCapturer?.dispose()
            surfaceTextureHelper?.dispose()
        }
        catch (e: InterruptedException) {
            throw WebRTCException(e.message)
        }
        videoCapturer = null
        surfaceTextureHelper = null
    }

    //一応全インスタンスを破棄
    fun clean() {
        // The capturer is cleared first because it feeds videoSource. The sources follow, and the
        // factory that created them is disposed last.
        clearVideoCapturer()
        audioSource?.dispose()
        audioSource = null
        videoSource?.dispose()
        videoSource = null
        peerConnectionFactory?.dispose()
        peerConnectionFactory = null
    }
}
