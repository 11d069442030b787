/*
 * Drives Taro's talk with Hanako through a voice call. The test grants call permissions, opens the
 * talk, finds the top bar's call button by where it sits, and picks the voice option. It then
 * checks the one call session the stub server recorded, and plays Hanako's side with a scripted
 * signalling peer. The peer connects only after the app has joined the session's channel as
 * master. Its offer is what must bring the screen to the talking status.
 */
package jp.co.bravoro.alligatorxx.modules.call

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.message.openConversationWithHanako
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.modules.profile.other.publicKey
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitForText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.callSessions

/**
 * A call from a talk's call button: in Taro's talk with Hanako the top bar's call button (left of its menu) offers the
 * call options; a voice call opens the calling screen with her name, her app answers and the call connects.
 */
@RunWith(RobolectricTestRunner::class)
class TalkCallTest : CallTestBase() {
    @Test
    fun aVoiceCallFromATalkConnects() {
        grantCallPermissions()
        val activity = openConversationWithHanako()
        // The title node's bounds mark the top bar's vertical band. Clickable nodes whose centre
        // falls inside that band are taken as the bar's buttons.
        val title = activity.node("Hanako").boundsInRoot
        // Sorted left to right, the call button is second from the right, with the menu rightmost.
        // For buttons at left 0, 300 and 360, it[size - 2] picks the one at 300. A single match
        // gives index -1 and throws.
        activity.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { it.boundsInRoot.center.y in title.top..title.bottom }
            .sortedBy { it.boundsInRoot.left }.let { it[it.size - 2] }.click()
        activity.waitForText(activity.getString(R.string.call_voice_title), ::waitFramesUntil)
        activity.node(activity.getString(R.string.call_voice_title)).click()

        activity.waitForText(activity.getString(R.string.call_status_outgoing), ::waitFramesUntil)
        assertTrue("Hanako" in activity.shownTexts())
        // single() fails unless the server holds exactly one call session.
        val session = server.server.callSessions().single()
        assertEquals(listOf(publicKey(0), publicKey(1), "voice"), listOf("caller", "callee", "mode").map { session.getString(it) })
        // The peer is created only after the app's master join on the session's channel, so its
        // offer reaches a joined app.
        waitFramesUntil { kvs.stub.masterJoined(session.getString("channel")) }
        val peer = SignalingPeer(kvs.stub, session.getString("channel"), authKey(1), clientId = "hanako-viewer")
        // Only an offer is sent here, with no ICE candidate after it. The talking status must
        // still appear.
        peer.send("SDP_OFFER", peer.sdp("offer"))
        activity.waitForText(activity.getString(R.string.call_status_talking), ::waitFramesUntil)
        peer.close()
    }
}
