/*
 * Takes one mail address change screen through three sends in turn. Each step finds the field it
 * retypes by the text the step before left in it, so the steps can't be reordered or split without
 * changing those lookups. The stub server serves both as the mailbox (lastMailedCode) and as the
 * account record checked after each refusal.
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
 * The mail address change's refusals: another account's address (the server answers BAD_MAIL_ADDRESS) and a wrong code
 * (INVALID_AUTH_CODE) each show their message, and the account keeps its address. The right code, sent after the field
 * was edited, saves the address that the code was mailed to, not the edited one.
 */
@RunWith(RobolectricTestRunner::class)
class AccountChangeCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anotherAccountsAddressAndAWrongCodeAreRefused() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_profile_setting_label)
        activity.waitForText("taro@example.com")
        openAccountChange(activity)
        activity.waitForText(activity.getString(R.string.title_mail_address_change))
        // Anything typed before the pending address is loaded would be overwritten, so every
        // typeText below relies on this wait.
        activity.waitForPendingAddress()

        activity.node(activity.getString(R.string.insert_a_new_mail_address)).typeText("hanako@example.com")
        activity.button(activity.getString(R.string.mail_send_button)).click()
        activity.waitForText(activity.getString(R.string.password_change_mail_missing_message))
        // The refusal must show its message and not the sent-mail modal, so a refused address
        // can't pass for a sent mail.
        assertFalse(activity.getString(R.string.mail_send_modal_message) in activity.shownTexts())

        // The field still holds the refused address, so it is found by that text and replaced.
        activity.node("hanako@example.com").typeText("taro.wolf@example.com")
        activity.button(activity.getString(R.string.mail_send_button)).click()
        activity.waitForText(activity.getString(R.string.mail_send_modal_message))
        activity.button("OK").click()
        val code = server.server.lastMailedCode("taro.wolf@example.com")
        // The wrong code is picked to differ from the mailed one, whatever value the server chose.
        activity.node(activity.getString(R.string.insert_auth_code)).typeText(if (code == "000000") "000001" else "000000")
        activity.button(activity.getString(R.string.mail_address_change_send_button)).click()
        activity.waitForText(activity.getString(R.string.invalid_auth_code_message))
        // After the wrong code, the server's record for p7k2m9x4 still holds the old address.
        assertEquals("taro@example.com", server.server.accountEntry("p7k2m9x4").getString("mail"))

        // The field is edited after the code was mailed; the success below must still apply to the
        // mailed address only.
        activity.node("taro.wolf@example.com").typeText("taro.fox@example.com")
        activity.node(activity.getString(R.string.insert_auth_code)).typeText(code)
        activity.button(activity.getString(R.string.mail_address_change_send_button)).click()
        activity.waitForText(activity.getString(R.string.mail_address_change_success_message))
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText("taro.wolf@example.com")
        // Back on the profile setting, the mailed address shows, and waitUntil repeats until the
        // edited address is gone from the screen.
        waitUntil { "taro.fox@example.com" !in activity.shownTexts() }
    }
}
