package jp.co.bravoro.alligatorxx.modules.message

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.drag
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.talkData

/**
 * A talk's rules apart from a plain send: a message of blanks only is not sent; deleting one's own message is for
 * premium members, so an unpaid user gets the premium prompt and the server keeps the message. Before these, a pull
 * up past the list's bottom (its newest message) loads the talk again.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun blankMessagesStayUnsentAndDeletingAMessageAsksForPremium() {
        val activity = openConversationWithHanako()
        // Hanako's new message, which the server keeps but doesn't publish: a pull up past the newest message shows it.
        server.server.talkData().getJSONArray("messages").put(JSONObject().put("id", 8).put("from", "q8n3r5y6")
            .put("to", "p7k2m9x4").put("message", "See you at the pier at six.").put("date", "2026-12-03 10:10:00.000000"))
        activity.pullUp()
        activity.waitForText("See you at the pier at six.", ::waitFramesUntil)

        val kept = server.server.sentMessages()

        activity.messageField().typeText("   ")
        waitFramesUntil { true }
        activity.sendButton().click()
        repeat(10) { waitFramesUntil { true } }
        assertEquals(kept, server.server.sentMessages())

        activity.node(TAROS_MESSAGE).longClick()
        activity.waitForText("削除", ::waitFramesUntil)
        activity.node("削除").click()
        activity.waitForText(activity.getString(R.string.remove_ads_description), ::waitFramesUntil)
        assertFalse("削除する" in activity.shownTexts())
        assertEquals(kept, server.server.sentMessages())
    }
}

/** A finger's drag up the talk's list from its bottom, far enough past the newest message to start the refresh. */
private fun MainActivity.pullUp() {
    val list = messageList().boundsInWindow
    drag(list.center.x, list.bottom - 10f, -20f)
}
