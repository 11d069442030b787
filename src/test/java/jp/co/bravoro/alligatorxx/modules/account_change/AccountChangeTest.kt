/*
 * Goes through the change once, from the profile setting to a check of the stub server's account
 * record. Each wait keeps the next step from acting on a screen that isn't shown yet.
 */
package jp.co.bravoro.alligatorxx.modules.account_change

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.setting
import jp.co.bravoro.alligatorxx.modules.setting.button
import stubserver.accountEntry
import stubserver.lastMailedCode

/**
 * The mail address change, from the profile setting (its mail field's action): a new address gets a code mailed to
 * it, and the code changes the account's address on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountChangeTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aMailedCodeChangesTheAccountsAddress() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_profile_setting_label)
        activity.waitForText("taro@example.com")
        openAccountChange(activity)
        activity.waitForText(activity.getString(R.string.title_mail_address_change))
        // Without this wait, the pending address that the view model loads could overwrite the
        // address typed below.
        activity.waitForPendingAddress()

        activity.node(activity.getString(R.string.insert_a_new_mail_address)).typeText("taro.wolf@example.com")
        activity.button(activity.getString(R.string.mail_send_button)).click()
        // The modal's message is awaited before the code is read, so lastMailedCode is only asked
        // after the send was answered.
        activity.waitForText(activity.getString(R.string.mail_send_modal_message))
        activity.button("OK").click()
        // The code is read from the stub server instead of a fixed value, so any code the server
        // makes works here.
        activity.node(activity.getString(R.string.insert_auth_code)).typeText(server.server.lastMailedCode("taro.wolf@example.com"))
        activity.button(activity.getString(R.string.mail_address_change_send_button)).click()
        activity.waitForText(activity.getString(R.string.mail_address_change_success_message))
        // The server's record for p7k2m9x4, not only the success message, must hold the new
        // address.
        assertEquals("taro.wolf@example.com", server.server.accountEntry("p7k2m9x4").getString("mail"))
    }
}
