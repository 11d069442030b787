/*
 * Logs in as Hanako, opens Taro's profile and refuses his calls through the call menu, then checks
 * that the server stored the refusal and that the menu now offers to take his calls again.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A profile's call options: the user refuses calls from this account; the server keeps the permission
 * (call/user-permissions/update), and the options then offer to take calls again.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileCallOptionsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun callsFromTheAccountAreRefused() {
        val activity = hanakoOpensTaro()
        activity.nodeDescribed(activity.getString(R.string.call)).click()
        activity.waitForText(activity.getString(R.string.reject_outgoing_from_this_person))
        activity.node(activity.getString(R.string.reject_outgoing_from_this_person)).click()

        activity.waitForText(activity.getString(R.string.reject_incoming_completed))
        // Asks the server as Hanako (account 1) for her permission toward Taro (public key of
        // account 0); an incoming_permission of 0 is the refusal that the menu item stored.
        val permission = serverCall("call/user-permissions/get", authKey(1) + "&public_key=" + publicKey(0))
        assertEquals(0, permission.getJSONObject("data").getJSONObject("call_user_permission").getInt("incoming_permission"))
        // The call menu is opened a second time so that its item shows the refusal.
        activity.nodeDescribed(activity.getString(R.string.call)).click()
        activity.waitForText(activity.getString(R.string.cancel_reject_outgoing_from_this_person))
    }
}
