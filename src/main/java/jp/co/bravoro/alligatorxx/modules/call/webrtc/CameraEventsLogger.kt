/*
 * Records each camera lifecycle event reported by the WebRTC camera capturer at info level under
 * one tag, without acting on the event or changing capture state.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import android.util.Log
import org.webrtc.CameraVideoCapturer

class CameraEventsLogger: CameraVideoCapturer.CameraEventsHandler {
    override fun onCameraError(errorDescription: String?) {
        Log.i("WebRTC.Camera","onCameraError: $errorDescription")
    }

    override fun onCameraDisconnected() {
        Log.i("WebRTC.Camera","onCameraDisconnected")
    }

    /**
     * Freeze reports carry a description that is appended to the entry; a null description prints
     * as null.
     */
    override fun onCameraFreezed(errorDescription: String?) {
        Log.i("WebRTC.Camera","onCameraFreezed: $errorDescription")
    }

    override fun onCameraOpening(cameraName: String?) {
        Log.i("WebRTC.Camera","onCameraOpening: $cameraName")
    }

    override fun onFirstFrameAvailable() {
        Log.i("WebRTC.Camera","onFirstFrameAvailable")
    }

    override fun onCameraClosed() {
        Log.i("WebRTC.Camera","onCameraClosed")
    }
}
