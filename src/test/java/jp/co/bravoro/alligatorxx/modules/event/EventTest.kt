package jp.co.bravoro.alligatorxx.modules.event

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.eventEntries
import stubserver.openEvents

/**
 * An event from the locations tab's event banner: the banner of the event that the server holds (events.json) opens its
 * login page, the passcode enters the user (the server keeps the entry), and the event's page shows its participants
 * with their distance from the asked point.
 */
@RunWith(RobolectricTestRunner::class)
class EventTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theEventBannerLeadsThroughItsLoginToTheParticipants() {
        server.server.openEvents()
        val activity = enterContents()
        activity.enterEvent()

        // Hanako, who entered the event, 8.3 km from the asked point.
        activity.waitForText("8.3km")
        assertTrue("p7k2m9x4" in server.server.eventEntries(1))
    }
}
