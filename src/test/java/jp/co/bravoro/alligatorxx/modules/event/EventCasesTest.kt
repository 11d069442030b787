package jp.co.bravoro.alligatorxx.modules.event

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.eventEntries
import stubserver.eventRefusals
import stubserver.openEvents

/**
 * An event login's rules: a blank passcode is asked for again and nothing is sent; a wrong one is refused by the
 * server (LOGIN_FAILURE), which keeps the user out, and the page stays at the login.
 */
@RunWith(RobolectricTestRunner::class)
class EventCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aBlankOrWrongPasscodeDoesNotEnterTheEvent() {
        server.server.openEvents()
        val activity = enterContents()
        activity.openEventBanner()

        activity.logInToEvent("  ")
        activity.waitForText(activity.getString(R.string.event_login_missing_passcord_message), ::waitFramesUntil)

        activity.textField().typeText("new-moon")
        activity.node(activity.getString(R.string.login)).click()
        waitFramesUntil { "p7k2m9x4" in server.server.eventRefusals(1) }
        repeat(10) { waitFramesUntil { true } }
        // The blank passcode never reached the server: the wrong one is its only refusal.
        assertEquals(listOf("p7k2m9x4"), server.server.eventRefusals(1))
        assertFalse("p7k2m9x4" in server.server.eventEntries(1))
        assertTrue(EVENT_TITLE in activity.shownTexts())
        assertFalse(activity.getString(R.string.event_location) in activity.shownTexts())
    }
}
