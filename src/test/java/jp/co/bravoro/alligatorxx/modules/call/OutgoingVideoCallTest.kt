/*
 * Registers a front camera with Robolectric's camera manager and places Taro's video call to
 * Hanako from her profile. Hanako's side is played by a SignalingPeer joined as a viewer. The test
 * waits for the app to join the channel as master before the peer sends its video offer. It then
 * checks that the app's SDP answer lists audio, then video, and that the talking screen shows the
 * camera switch.
 */
package jp.co.bravoro.alligatorxx.modules.call

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.modules.profile.other.taroOpensHanako
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitForText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowCameraCharacteristics
import stubserver.callSessions

/**
 * A video call from a user's profile, on a device with a front camera: the session is a video call, the app's offer
 * answer carries its video, and the connected screen is the video call's (the camera switch shown, video on).
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingVideoCallTest : CallTestBase() {
    @Test
    fun aVideoCallFromAProfileConnectsWithVideo() {
        // A camera with id "0" is set to LENS_FACING_FRONT and added to the camera service, so the
        // device the app queries has a front camera.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadows.shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            .addCamera("0", front)
        grantCallPermissions()
        val activity = taroOpensHanako()
        activity.nodeDescribed(activity.getString(R.string.call)).click()
        activity.waitForText(activity.getString(R.string.call_video_title), ::waitFramesUntil)
        activity.node(activity.getString(R.string.call_video_title)).click()

        activity.waitForText(activity.getString(R.string.call_status_outgoing), ::waitFramesUntil)
        // single() also asserts that the call opened exactly one session on the stub server.
        val session = server.server.callSessions().single()
        assertEquals("video", session.getString("mode"))
        // The offer is sent only once the app holds the master end of the channel, since a
        // viewer's messages go to the channel's master.
        waitFramesUntil { kvs.stub.masterJoined(session.getString("channel")) }
        val peer = SignalingPeer(kvs.stub, session.getString("channel"), authKey(1), clientId = "hanako-viewer")
        peer.send("SDP_OFFER", peer.sdp("offer", video = true))
        activity.waitForText(activity.getString(R.string.call_status_talking), ::waitFramesUntil)
        val answer = peer.received("SDP_ANSWER").single().getJSONObject("messagePayload").getString("sdp")
        // The regex collects each m= line's media type in order. For example, an answer with an
        // audio section and then a video section gives [audio, video].
        assertEquals(listOf("audio", "video"), Regex("m=(\\w+)").findAll(answer).map { it.groupValues[1] }.toList())
        waitFramesUntil { activity.nodes().any { "Switch Camera" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        peer.close()
    }
}
