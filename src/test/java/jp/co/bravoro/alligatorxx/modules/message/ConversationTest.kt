package jp.co.bravoro.alligatorxx.modules.message

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.presentation.convertRelativeDateTime
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.messageMillis
import stubserver.newestMessage

/** A talk opened from the notify tab's talks page shows the messages the server keeps between the two, both ways. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class ConversationTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aTalkShowsTheServersMessagesOfBoth() {
        val activity = enterContents()
        activity.node("通知").click()
        activity.waitForText(activity.getString(R.string.talk), ::waitFramesUntil)
        activity.node(activity.getString(R.string.talk)).click()
        activity.waitForText("Hanako", ::waitFramesUntil)
        // The talks page dates the talk by its newest message (talk.json), relative to now.
        val newest = server.server.newestMessage("p7k2m9x4", "q8n3r5y6")!!
        assertTrue(convertRelativeDateTime(activity, messageMillis(newest.getString("date"))) in activity.shownTexts())

        activity.node("Hanako").click()
        activity.waitForText(HANAKOS_MESSAGE, ::waitFramesUntil)
        assertTrue(TAROS_MESSAGE in activity.shownTexts())
        // Opening the talk reads it: the server takes the talk's unread messages off the account's count.
        waitFramesUntil { server.server.account("p7k2m9x4")!!.getInt("message_count") == 0 }
    }
}
