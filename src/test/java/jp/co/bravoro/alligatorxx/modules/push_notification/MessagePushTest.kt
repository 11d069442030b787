/*
 * Drives Taro's app through three states: logged in with the starting badge, a foreground push
 * that raises the notify tab's badge, and a push after the activity stops that posts a system
 * notification. hanakoSends keeps each message on the stub server and raises Taro's message_count
 * in the same JSON object that the badge waits read. It then hands the push to the messaging
 * service. The notification's content intent goes to the activity that is still alive, which must
 * move to the talk with Hanako and show both messages.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * Hanako's messages reach Taro by push (Firebase hands them to the app's messaging service): each updates the notify
 * tab's count; one while the app is in the background shows a notification, whose tap opens the talk with Hanako.
 */
@RunWith(RobolectricTestRunner::class)
class MessagePushTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun messagePushesUpdateTheCountsAndTheBackgroundOnesNotificationOpensTheTalk() {
        val app = RuntimeEnvironment.getApplication()
        // Granted first, so that the app may post the background message's notification.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))
        val activity = enterContents()
        val taro = server.server.account("p7k2m9x4")!!
        val tabs = activity.findViewById<BottomNavigationView>(R.id.content_bottom_navigation)
        // The number counts only while the badge is visible; a hidden badge gives null, so a wait
        // can't pass on a number nobody sees.
        fun badge() = tabs.getBadge(R.id.content_notify_nav_graph)?.takeIf { it.isVisible }?.number
        // The badge sums both counts from Taro's server record; for example, 3 notifications and 2
        // messages give 5.
        waitUntil { badge() == taro.getInt("notification_count") + taro.getInt("message_count") }

        hanakoSends(taro, "Are you coming to the harbour tonight?")
        // hanakoSends raised message_count by one, so the expected badge is one higher than
        // before.
        waitUntil { badge() == taro.getInt("notification_count") + taro.getInt("message_count") }

        // Pausing and stopping the activity puts the app in the background, so the next push takes
        // the notification path.
        activity.leave()
        val id = hanakoSends(taro, "I am at the station now, where are you?")
        // A message's notification is tagged with its id.
        waitUntil { notifications.getNotification("$id", NotificationType.MESSAGE.id) != null }
        val notification = notifications.getNotification("$id", NotificationType.MESSAGE.id)
        assertEquals("Hanako", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("I am at the station now, where are you?", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

        // Under Robolectric, sending the content intent records the activity start on the shadow
        // application instead of launching it; nextStartedActivity takes that intent.
        notification.contentIntent.send()
        val intent = Shadows.shadowOf(app).nextStartedActivity
        // Resolving the intent shows that it targets MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // The intent goes to the existing activity, as it would for a single-top activity on top
        // of its task.
        activity.comeBackWith(intent)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.messageFragment }
        // The talk opens for q8n3r5y6, the account that hanakoSends sends from.
        assertEquals("q8n3r5y6", navController.currentBackStackEntry!!.arguments!!.getString("public_key"))
        activity.waitForText("I am at the station now, where are you?", ::waitFramesUntil)
        // The earlier foreground message shows as well, so the talk shows more than the pushed
        // message.
        activity.waitForText("Are you coming to the harbour tonight?", ::waitFramesUntil)
    }

    /** Hanako sends Taro [text]: the server keeps it, counts it unread and pushes it as the app's server does. */
    private fun hanakoSends(taro: JSONObject, text: String): Long {
        val hanako = server.server.account("q8n3r5y6")!!
        // keepMessage gives the id after the largest one in the talk data; the same id later tags
        // the notification.
        val id = server.server.keepMessage(hanako.getString("public_key"), taro.getString("public_key"), text)
        // Changed in place on Taro's record, which both this push's counts and the badge waits
        // read.
        taro.put("message_count", taro.getInt("message_count") + 1)
        firebaseHands(mapOf(
            "type" to "message", "target_key" to hanako.getString("public_key"), "content-name" to hanako.getString("name"),
            "message" to text, "message-private" to text, "message-public" to "New message",
            "content-id" to "$id", "content-message" to text, "content-date" to "${System.currentTimeMillis()}",
            "content-thumbnail" to "${hanako.getInt("thumbnail")}", "content-profile-images" to "[]",
            "message_count" to "${taro.getInt("message_count")}", "notification_count" to "${taro.getInt("notification_count")}",
        ))
        return id
    }
}
