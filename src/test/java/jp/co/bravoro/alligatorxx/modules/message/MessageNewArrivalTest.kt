package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsActions
import jp.co.bravoro.alligatorxx.AwsIotStubTestBase
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitForText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.talkData

/**
 * A message that arrives (over MQTT) while the user reads older messages of the talk doesn't move the list: the
 * new-message button shows, and tapping it brings the new message into view.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNewArrivalTest : AwsIotStubTestBase() {
    @Test
    fun aMessageArrivingWhileScrolledBackShowsTheNewMessageButton() {
        val activity = openConversationWithHanako()
        waitFramesUntil { server.server.topics.isNotEmpty() && server.server.topics.last() in iot.stub.subscriptions }
        val list = activity.messageList()
        // Back to the oldest message (index 0 is the spacer below the newest).
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(server.server.sentMessages().size)
        waitFramesUntil { TAROS_MESSAGE !in activity.shownTexts() }

        hanakoSends("I am at the station now, where are you?")
        waitFramesUntil { activity.newMessageButton(list) != null }
        assertFalse("I am at the station now, where are you?" in activity.shownTexts())

        activity.newMessageButton(list)!!.click()
        activity.waitForText("I am at the station now, where are you?", ::waitFramesUntil)
    }

    /** Hanako sends Taro [text]: the server keeps it and publishes it on Taro's personal topic, as the app's server does. */
    private fun hanakoSends(text: String) {
        val hanako = server.server.account("q8n3r5y6")!!
        val taro = server.server.account("p7k2m9x4")!!
        val messages = server.server.talkData().getJSONArray("messages")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000000", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        val id = (0 until messages.length()).maxOf { messages.getJSONObject(it).getLong("id") } + 1
        messages.put(JSONObject().put("id", id).put("from", hanako.getString("public_key"))
            .put("to", taro.getString("public_key")).put("message", text).put("date", date))
        val sender = JSONObject(hanako, arrayOf("name", "public_key", "thumbnail", "height", "weight", "age", "country", "login_at", "howling_type"))
            .put("profile_images", "[]").put("is_breeding_follower", false).put("is_favorite_follower", false)
        val payload = JSONObject().put("type", "message").put("badge", JSONObject().put("message", 1).put("notification", 0))
            .put("data", JSONObject().put("type", "text").put("id", id).put("sender", sender)
                .put("content", JSONObject().put("body", text))
                .put("sent_at", JSONObject().put("date", date).put("timezone", "UTC").put("timezone_type", 3)))
        iot.stub.publish(server.server.topics.last(), payload.toString())
    }
}
