package jp.co.bravoro.alligatorxx.modules.entry

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.entries

/**
 * The start screen's new-account registration: an address sent is taken by the server, the screen says so, and the
 * login screen comes back with the address filled in.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the stub server's HTTPS end (its calls' absolute URLs) is the JDK's
class EntryTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aNewAddressIsRegistered() {
        val activity = startApp()
        activity.openEntry()

        activity.register("jiro@example.com")
        activity.waitForText(activity.getString(R.string.entry_completed))
        assertEquals(listOf("jiro@example.com"), server.server.entries())

        activity.node(activity.getString(R.string.ok)).click()
        waitUntil { activity.getString(R.string.entry_button) !in activity.shownTexts() }
        activity.waitForText("jiro@example.com")
    }
}

/** From the login screen, opens the registration screen. */
internal fun MainActivity.openEntry() {
    node("アカウントを作る").click()
    waitUntil { getString(R.string.entry_button) in shownTexts() && "アカウントを作る" !in shownTexts() }
}

/** Types [mail] in the registration screen's field and sends it. */
internal fun MainActivity.register(mail: String) {
    node(getString(R.string.e_mail_address)).typeText(mail)
    node(getString(R.string.entry_button)).click()
}
