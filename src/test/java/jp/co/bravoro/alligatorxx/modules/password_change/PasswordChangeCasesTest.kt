/*
 * Walks the password reset through its three refusals in one run. An address no account has is
 * refused by the server, a mailed code is mistyped, and a 4-character password is rejected. Each
 * step waits for its message before it goes on, and at the end the server's stored password is
 * still the original.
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
 * The password reset's refusals: an address that no account has (BAD_MAIL_ADDRESS), a wrong code (INVALID_AUTH_CODE)
 * and a new password shorter than 6 characters each show their message, and the account keeps its password.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeCasesTest {
    /**
     * Supplies the stub server that keeps the accounts and the mailed codes that the test reads
     * back.
     */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun unknownAddressWrongCodeAndShortPasswordAreRefused() {
        val activity = startApp()
        // Opens the reset from the login screen through the forgotten-password button, found by
        // its shown label.
        activity.button("パスワードを忘れた方はこちら").click()
        activity.waitForText(activity.getString(R.string.password_change_step1))
        // Must come before typing, since the view model's init fills the mail field later and
        // would overwrite an address typed earlier.
        activity.waitForSavedAddress()

        activity.node(activity.getString(R.string.mail_address_text_field_label)).typeText("nobody@example.com")
        activity.button(activity.getString(R.string.password_change_send_mail_button)).click()
        activity.waitForText(activity.getString(R.string.password_change_mail_missing_message))
        assertFalse(activity.getString(R.string.mail_sent_message) in activity.shownTexts())
        // The field still shows the address: the server refused it, not the app's check of an address's form.
        assertTrue("nobody@example.com" in activity.shownTexts())

        // Retypes the field with an address that has an account, so the flow can go on to the code
        // step.
        activity.node(activity.getString(R.string.mail_address_text_field_label)).typeText("taro@example.com")
        activity.button(activity.getString(R.string.password_change_send_mail_button)).click()
        activity.waitForText(activity.getString(R.string.mail_sent_message))
        activity.button(activity.getString(R.string.ok_button)).click()
        val code = server.server.lastMailedCode("taro@example.com")
        // Types a code that is sure to differ from the mailed one: if the server mailed "000000"
        // it types "000001", otherwise "000000".
        activity.node(activity.getString(R.string.authcode_textfield_label)).typeText(if (code == "000000") "000001" else "000000")
        activity.button(activity.getString(R.string.password_change_send_code_button)).click()
        activity.waitForText(activity.getString(R.string.invalid_auth_code_message))

        // The code field is now found by the wrong code it shows rather than by its label, and the
        // right code is typed in its place.
        activity.node(if (code == "000000") "000001" else "000000").typeText(code)
        activity.button(activity.getString(R.string.password_change_send_code_button)).click()
        // The password field appears only once the server accepts the code.
        activity.waitForText(activity.getString(R.string.login_password_label))
        // "howl" has 4 characters, below the minimum of 6 that the message below names.
        activity.node(activity.getString(R.string.login_password_label)).typeText("howl")
        activity.button(activity.getString(R.string.password_change_button)).click()
        activity.waitForText(activity.getString(R.string.invalid_password_message, 6, 32))
        // The account's entry still holds its original password, so the short one never reached
        // the server.
        assertEquals("wolf-pack-2026", server.server.accountEntry("p7k2m9x4").getString("password"))
    }
}
