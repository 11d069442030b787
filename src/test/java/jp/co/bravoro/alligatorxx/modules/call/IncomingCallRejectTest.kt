package jp.co.bravoro.alligatorxx.modules.call

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.other.publicKey
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An incoming call pushed to the app, rejected: the reject button hangs up the session (call/hang, ended by the user),
 * no offer goes to the caller, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallRejectTest : CallTestBase() {
    @Test
    fun anIncomingCallIsRejected() {
        grantCallPermissions()
        installRingtone()
        val activity = enterContents()
        val (session, peer) = activity.receiveCallFromHanako(server, kvs)

        // The reject button is the first described so (the end button, shown once talking, shares its description).
        activity.callButton("end call") { it.first() }.click()
        waitFramesUntil { session.getString("state") == "ended" && activity.getString(R.string.call_status_incoming) !in activity.shownTexts() }
        assertEquals(publicKey(0), session.getString("ended_by"))
        assertTrue(peer.received("SDP_OFFER").isEmpty())
        peer.close()
    }
}
