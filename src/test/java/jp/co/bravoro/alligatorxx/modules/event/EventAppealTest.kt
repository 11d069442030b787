package jp.co.bravoro.alligatorxx.modules.event

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.openEvents

/**
 * An event's appeal lists: the appeal tab's two pages, the appeals to the user (event/getotherappeal) and the user's
 * own (event/getmyappeal), show the appeals that the server keeps, each with its state.
 */
@RunWith(RobolectricTestRunner::class)
class EventAppealTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theAppealTabListsTheAppealsBothWays() {
        server.server.openEvents()
        val activity = enterContents()
        activity.enterEvent()
        activity.waitForText("8.3km")
        // Hanako appeals to the user (p7k2m9x4) and the user to her (q8n3r5y6): a match, on both lists.
        sendEventAppeal("hanako@example.com", "p7k2m9x4")
        sendEventAppeal("taro@example.com", "q8n3r5y6")

        activity.openEventAppeals()
        // Both pages are composed side by side: Hanako's row on the follower page and on the follow page.
        val matching = activity.getString(R.string.event_appeal_matching_label)
        waitFramesUntil { activity.shownTexts().count { it == matching } == 2 }
        assertEquals(2, activity.shownTexts().count { it == "Hanako" })
    }
}
