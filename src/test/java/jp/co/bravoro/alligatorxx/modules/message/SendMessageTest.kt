package jp.co.bravoro.alligatorxx.modules.message

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.talkData

/** A message typed and sent in a talk goes to the server, which keeps it, and the talk shows it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class SendMessageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aSentMessageIsKeptByTheServerAndShown() {
        val activity = openConversationWithHanako()
        activity.messageField().typeText("See you at the station at six")
        waitFramesUntil { true }
        activity.sendButton().click()

        waitFramesUntil { server.server.sentMessages().contains("p7k2m9x4>q8n3r5y6:See you at the station at six") }
        activity.waitForText("See you at the station at six", ::waitFramesUntil)
    }
}

/** The messages the server keeps, as "from>to:text". */
fun stubserver.ApiStubServer.sentMessages(): List<String> = talkData().getJSONArray("messages").let { messages ->
    (0 until messages.length()).map { messages.getJSONObject(it) }.map { "${it.getString("from")}>${it.getString("to")}:${it.getString("message")}" }
}
