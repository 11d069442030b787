package jp.co.bravoro.alligatorxx.modules.push_notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.FCMMessagingService
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.ApiStubServer
import stubserver.talkData

/**
 * Firebase hands the app a push as it does on a device: the app's messaging service (created as Android creates it)
 * gets it in onMessageReceived, a RemoteMessage of the push's data (a Bundle, as Firebase receives it).
 */
fun firebaseHands(data: Map<String, String>) {
    val bundle = Bundle().apply {
        putString("from", "stub-sender")
        putString("google.message_id", "0:${System.nanoTime()}")
        data.forEach { (key, value) -> putString(key, value) }
    }
    Robolectric.buildService(FCMMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
}

/** The user leaves the app (the home button): its activity pauses and stops, as Android does it. */
fun Activity.leave() {
    ReflectionHelpers.callInstanceMethod<Any>(this, "performPause")
    ReflectionHelpers.callInstanceMethod<Any>(this, "performStop",
        ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "leave"))
}

/**
 * Android brings the app back with [intent] for its single-top activity, which is on top of its task (a
 * notification's tap): the activity restarts, gets the intent (onNewIntent) and resumes.
 */
fun Activity.comeBackWith(intent: Intent) {
    ReflectionHelpers.callInstanceMethod<Any>(this, "performRestart", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    ReflectionHelpers.callInstanceMethod<Any>(this, "performNewIntent", ClassParameter.from(Intent::class.java, intent))
    ReflectionHelpers.callInstanceMethod<Any>(this, "performResume",
        ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "comeBack"))
}

/** [from] sends [to] a message: the server keeps it in its talk data (talk.json) and gives its id. */
fun ApiStubServer.keepMessage(from: String, to: String, text: String): Long {
    val messages = talkData().getJSONArray("messages")
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000000", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    val id = (0 until messages.length()).maxOf { messages.getJSONObject(it).getLong("id") } + 1
    messages.put(JSONObject().put("id", id).put("from", from).put("to", to).put("message", text).put("date", date))
    return id
}
