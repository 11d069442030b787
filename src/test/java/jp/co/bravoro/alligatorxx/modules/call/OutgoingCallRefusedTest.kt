package jp.co.bravoro.alligatorxx.modules.call

import jp.co.bravoro.alligatorxx.AwsIotStubTestBase
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.modules.profile.other.publicKey
import jp.co.bravoro.alligatorxx.modules.profile.other.taroOpensHanako
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.callSessions

/**
 * A callee who refuses calls from the user: Hanako refuses calls from Taro (her call options, as her app sends them);
 * Taro's voice call to her is refused by the server (CALL_ERROR_UNDELIVERABLE), no session opens, and the calling
 * screen shows the call failure (the code gives that answer no dialog of its own) and returns to the profile a second
 * later.
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallRefusedTest : AwsIotStubTestBase() {
    @Test
    fun aCallToACalleeWhoRefusesTheUserFails() {
        serverCall("call/user-permissions/update", authKey(1) + "&public_key=" + publicKey(0) + "&incoming_permission=0")
        grantCallPermissions()
        val activity = taroOpensHanako()
        activity.nodeDescribed(activity.getString(R.string.call)).click()
        activity.waitForText(activity.getString(R.string.call_voice_title), ::waitFramesUntil)
        activity.node(activity.getString(R.string.call_voice_title)).click()

        activity.waitForText(activity.getString(R.string.outgoing_call_failed), ::waitFramesUntil)
        assertTrue(server.server.callSessions().isEmpty())
        waitFramesUntil { "Like" in activity.shownTexts() }
    }
}
