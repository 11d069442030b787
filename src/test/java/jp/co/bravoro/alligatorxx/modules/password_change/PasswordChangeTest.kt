/*
 * Runs the password reset from the login screen end to end. It sends the account's address, reads
 * the code the stub server mailed, enters it, then sets a new password. It finally checks that the
 * server stored that password for the account.
 */
package jp.co.bravoro.alligatorxx.modules.password_change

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
import stubserver.accountEntry
import stubserver.lastMailedCode

/**
 * The password reset from the login screen: a code mailed to the account's address, then a new password, which the
 * server keeps for the account.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {
    /**
     * The stub server records each mailed code, which lets the test enter the real one.
     */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aMailedCodeLetsTheUserSetANewPassword() {
        val activity = startApp()
        activity.button("パスワードを忘れた方はこちら").click()
        activity.waitForText(activity.getString(R.string.password_change_step1))
        // Waits for the saved address to land in the field, so the address typed next is not
        // overwritten.
        activity.waitForSavedAddress()

        activity.node(activity.getString(R.string.mail_address_text_field_label)).typeText("taro@example.com")
        activity.button(activity.getString(R.string.password_change_send_mail_button)).click()
        activity.waitForText(activity.getString(R.string.mail_sent_message))
        activity.button(activity.getString(R.string.ok_button)).click()
        // The code is the last one the server mailed to this address, read straight from the stub
        // rather than from any mail.
        activity.node(activity.getString(R.string.authcode_textfield_label)).typeText(server.server.lastMailedCode("taro@example.com"))
        activity.button(activity.getString(R.string.password_change_send_code_button)).click()

        // The password field is the sign that the server accepted the code.
        activity.waitForText(activity.getString(R.string.login_password_label))
        activity.node(activity.getString(R.string.login_password_label)).typeText("moonlit-howl-7")
        activity.button(activity.getString(R.string.password_change_button)).click()
        activity.waitForText(activity.getString(R.string.password_change_success_message))
        // The account's entry on the server now holds the new password.
        assertEquals("moonlit-howl-7", server.server.accountEntry("p7k2m9x4").getString("password"))
    }
}
