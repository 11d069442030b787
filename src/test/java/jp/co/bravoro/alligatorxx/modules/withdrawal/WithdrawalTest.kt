/*
 * Walks through a withdrawal as a user would: the help list from the drawer, its withdrawal entry,
 * a caution screen, a second confirmation, then the stub server's record. Each step waits for the
 * next screen's text before tapping, so each tap lands on the screen just shown.
 */
package jp.co.bravoro.alligatorxx.modules.withdrawal

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import jp.co.bravoro.alligatorxx.modules.setting.button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.setting

/**
 * The withdrawal, from the help entry about it: once confirmed, the server takes the account's withdrawal and the app
 * goes back to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aConfirmedWithdrawalReachesTheServer() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.help_label)
        activity.waitForText("Leaving the pack")
        activity.button("Leaving the pack").click()
        activity.waitForText(activity.getString(R.string.withdrawal_caution_message))

        // Two confirmations stand between the help entry and the request. The withdrawal button
        // shows the second caution, and its yes button sends the request.
        activity.button(activity.getString(R.string.withdrawal)).click()
        activity.waitForText(activity.getString(R.string.withdrawal_caution_conscientious_message))
        activity.button(activity.getString(R.string.yes)).click()
        // This label belongs to the login screen, so seeing it means the app has left the
        // logged-in contents.
        activity.waitForText("メールアドレス")
        // getString(0) reads the first recorded withdrawal. With one withdrawal in this test it is
        // the only entry, and an empty array would make it throw rather than fail the assertion.
        assertEquals("p7k2m9x4", server.server.setting.getJSONArray("withdrawn").getString(0))
    }
}
