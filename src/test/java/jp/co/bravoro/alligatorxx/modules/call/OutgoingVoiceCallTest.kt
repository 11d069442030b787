package jp.co.bravoro.alligatorxx.modules.call

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.modules.profile.other.publicKey
import jp.co.bravoro.alligatorxx.modules.profile.other.taroOpensHanako
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.callSessions

/**
 * A voice call from a user's profile: Taro calls Hanako from her profile's call options; the calling screen shows her
 * name while the server opens the session and the app joins its signalling channel as the master; Hanako's app (a
 * scripted peer) joins as a viewer and offers, the app answers and the call connects; ending it hangs up the session
 * (call/hang) and returns to the profile.
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingVoiceCallTest : CallTestBase() {
    @Test
    fun aVoiceCallFromAProfileConnectsAndEnds() {
        grantCallPermissions()
        val activity = taroOpensHanako()
        activity.nodeDescribed(activity.getString(R.string.call)).click()
        activity.waitForText(activity.getString(R.string.call_voice_title), ::waitFramesUntil)
        activity.node(activity.getString(R.string.call_voice_title)).click()

        activity.waitForText(activity.getString(R.string.call_status_outgoing), ::waitFramesUntil)
        assertTrue("Hanako" in activity.shownTexts())
        val session = server.server.callSessions().single()
        assertEquals(listOf(publicKey(0), publicKey(1), "voice"), listOf("caller", "callee", "mode").map { session.getString(it) })
        val channel = session.getString("channel")
        waitFramesUntil { kvs.stub.masterJoined(channel) }

        val peer = SignalingPeer(kvs.stub, channel, authKey(1), clientId = "hanako-viewer")
        peer.send("SDP_OFFER", peer.sdp("offer"))
        peer.send("ICE_CANDIDATE", peer.candidate())
        activity.waitForText(activity.getString(R.string.call_status_talking), ::waitFramesUntil)
        assertEquals("answer", peer.received("SDP_ANSWER").single().getJSONObject("messagePayload").getString("type"))

        activity.nodeDescribed("end call").click()
        waitFramesUntil { session.getString("state") == "ended" && "Like" in activity.shownTexts() }
        assertEquals(publicKey(0), session.getString("ended_by"))
        peer.close()
    }
}
