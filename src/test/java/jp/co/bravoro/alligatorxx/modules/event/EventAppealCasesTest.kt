package jp.co.bravoro.alligatorxx.modules.event

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.openEvents

/**
 * The appeal lists' states: an appeal that the other has not returned waits, and the list of appeals to the user, with
 * none, says it found none. Not in EventCasesTest: a second test of a class starts the app in the same JVM, where its
 * login store (User, a process-wide object) still holds the first test's login.
 */
@RunWith(RobolectricTestRunner::class)
class EventAppealCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anUnreturnedAppealWaitsAndNoAppealToTheUserFindsNothing() {
        server.server.openEvents()
        val activity = enterContents()
        activity.enterEvent()
        activity.waitForText("8.3km")
        // Only the user appeals (to Hanako, q8n3r5y6); she has not appealed to the user.
        sendEventAppeal("taro@example.com", "q8n3r5y6")

        activity.openEventAppeals()
        // The follow page: Hanako, waiting; the follower page: nobody.
        activity.waitForText(activity.getString(R.string.event_appeal_wait_label), ::waitFramesUntil)
        activity.waitForText("データが見つかりません。", ::waitFramesUntil)
        assertEquals(1, activity.shownTexts().count { it == "Hanako" })
        assertFalse(activity.getString(R.string.event_appeal_matching_label) in activity.shownTexts())
    }
}
