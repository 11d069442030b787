package jp.co.bravoro.alligatorxx.modules.entry

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.entries

/**
 * The registration's refusals (EntryViewModel.entry): an address not of a mail's form isn't sent; one that is an
 * account's already (the server's EXIST_USER) and one of a domain the server refuses (DISABLE_MAIL_ADDRESS) each show
 * their modal, and the screen stays for another try; an address whose domain has capitals is a mail's form and is sent.
 * One class, one app start.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the stub server's HTTPS end (its calls' absolute URLs) is the JDK's
class EntryCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun refusedAddressesShowWhy() {
        val activity = startApp()
        activity.openEntry()

        activity.register("jiro.example.com")
        activity.waitForText(activity.getString(R.string.entry_mail_missing_message))

        activity.register("hanako@example.com")
        activity.waitForText(activity.getString(R.string.user_existed))
        activity.node(activity.getString(R.string.cancel)).click()
        waitUntil { activity.getString(R.string.user_existed) !in activity.shownTexts() }

        activity.register("jiro@spam.example")
        activity.waitForText(activity.getString(R.string.email_disabled))
        activity.node(activity.getString(R.string.ok)).click()
        waitUntil { activity.getString(R.string.email_disabled) !in activity.shownTexts() }

        assertTrue(activity.getString(R.string.entry_button) in activity.shownTexts())
        assertEquals(emptyList<String>(), server.server.entries())

        activity.register("jiro@Example.COM")
        activity.waitForText(activity.getString(R.string.entry_completed))
        assertEquals(listOf("jiro@Example.COM"), server.server.entries())
    }
}
