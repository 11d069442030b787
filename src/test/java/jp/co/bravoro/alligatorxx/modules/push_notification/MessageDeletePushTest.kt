package jp.co.bravoro.alligatorxx.modules.push_notification

import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.modules.message.HANAKOS_MESSAGE
import jp.co.bravoro.alligatorxx.modules.message.openConversationWithHanako
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.talkData

/**
 * Hanako deletes a message that Taro's open talk shows: the server's message-delete push (Firebase hands it to the
 * app's messaging service) puts the push's notice in its place, and the counts become the push's, though Taro declined
 * notifications at the start.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageDeletePushTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aMessageDeletePushReplacesTheMessageWithItsNotice() {
        val activity = openConversationWithHanako()
        val taro = server.server.account("p7k2m9x4")!!
        val messages = server.server.talkData().getJSONArray("messages")
        val message = (0 until messages.length()).map { messages.getJSONObject(it) }.single { it.getString("message") == HANAKOS_MESSAGE }
        message.put("del", true)
        taro.put("message_count", 0)

        firebaseHands(mapOf(
            "type" to "message_delete", "target_key" to message.getString("from"), "content-name" to "Hanako",
            "message" to "Hanako deleted a message.", "message-private" to "Hanako deleted a message.", "message-public" to "",
            "content-id" to "${message.getLong("id")}", "content-date" to "${System.currentTimeMillis()}",
            "message_count" to "${taro.getInt("message_count")}", "notification_count" to "${taro.getInt("notification_count")}",
        ))
        activity.waitForText("Hanako deleted a message.", ::waitFramesUntil)
        assertFalse(HANAKOS_MESSAGE in activity.shownTexts())
        val tabs = activity.findViewById<BottomNavigationView>(R.id.content_bottom_navigation)
        waitFramesUntil { tabs.getBadge(R.id.content_notify_nav_graph)?.number == taro.getInt("notification_count") }
    }
}
