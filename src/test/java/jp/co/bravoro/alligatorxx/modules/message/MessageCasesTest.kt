package jp.co.bravoro.alligatorxx.modules.message

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * A talk's rules apart from a plain send: a message of blanks only is not sent; deleting one's own message is for
 * premium members, so an unpaid user gets the premium prompt and the server keeps the message.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun blankMessagesStayUnsentAndDeletingAMessageAsksForPremium() {
        val activity = openConversationWithHanako()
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
