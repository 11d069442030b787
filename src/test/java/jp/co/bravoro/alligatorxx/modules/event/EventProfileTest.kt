/*
 * Follows one participant's profile inside the event: the participants' page's distance row opens
 * it, its appeal button and a confirmation send the appeal, and the stub server, asked with the
 * user's auth key, then reports it on that participant's record.
 */
package jp.co.bravoro.alligatorxx.modules.event

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.howling.authKey
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.openEvents

/**
 * A participant's event profile, from the event's participants: their name and their word in the event (their last
 * tweet), and the appeal to them, which the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class EventProfileTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aParticipantsProfileTakesAnAppeal() {
        server.server.openEvents()
        val activity = enterContents()
        activity.enterEvent()
        activity.waitForText("8.3km")
        // Hanako's row is found by its distance, 8.3km, and a click on it opens her profile.
        activity.node("8.3km").click()

        activity.waitForText("Meet at the red brick warehouse at nine!", ::waitFramesUntil)
        assertTrue("Hanako" in activity.shownTexts())
        activity.node(activity.getString(R.string.appeal)).click()
        // The appeal waits for a confirmation; only its OK sends it.
        activity.waitForText("OK", ::waitFramesUntil)
        activity.node("OK").click()
        activity.waitForText("Your registration has been completed.", ::waitFramesUntil)
        // Event 1's record of q8n3r5y6, Hanako, fetched as the user, carries event_appeal 1 once
        // the server keeps the appeal.
        val hanako = serverCall("event/getuser", "auth_key=${authKey("taro@example.com")}&event_id=1&public_key=q8n3r5y6")
        assertEquals(1, hanako.getJSONObject("data").getInt("event_appeal"))
    }
}
