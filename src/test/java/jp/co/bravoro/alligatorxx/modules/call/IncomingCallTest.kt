package jp.co.bravoro.alligatorxx.modules.call

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.RemoteMessage
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.call.dialog.AnswerCallFailureDialogFragment
import jp.co.bravoro.alligatorxx.modules.call.dialog.CallDialogs
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.modules.profile.other.publicKey
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.FCMMessagingService
import jp.co.bravoro.alligatorxx.nodes
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import stubserver.callData
import stubserver.callSessions

/** The node of the call screen's button described [description] that [pick] chooses (several share a description). */
internal fun MainActivity.callButton(description: String, pick: (List<androidx.compose.ui.semantics.SemanticsNode>) -> androidx.compose.ui.semantics.SemanticsNode) =
    pick(nodes().filter { description in it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() })

/**
 * Hanako calls Taro (her app: call/outgoing, then it joins the session's channel as the master); the server's push for
 * the call reaches Taro's app (FCMMessagingService), which shows the call notification; its answer intent opens the
 * incoming call screen (MainActivity.launchScreen) with her name. Without the call permissions ([permitted] false) the
 * screen asks for them first and shows nothing until they are given, so it isn't waited for.
 */
internal fun MainActivity.receiveCallFromHanako(server: StubServerRule, kvs: KinesisVideoStubRule, permitted: Boolean = true): Pair<org.json.JSONObject, SignalingPeer> {
    val placed = serverCall("call/outgoing", authKey(1) + "&target_key=" + publicKey(0) + "&initial_mode=voice").getJSONObject("data")
    val session = server.server.callSessions().single { it.getString("session_id") == placed.getString("session_id") }
    val peer = SignalingPeer(kvs.stub, session.getString("channel"), authKey(1))
    val pushes = server.server.callData().getJSONArray("pushes")
    val push = (0 until pushes.length()).map { pushes.getJSONObject(it) }.last { it.getString("to") == publicKey(0) }.getJSONObject("data")
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val bundle = Bundle().apply { push.keys().forEach { putString(it, push.getString(it)) } }
    Robolectric.setupService(FCMMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    waitFramesUntil { Shadows.shadowOf(manager).allNotifications.isNotEmpty() }
    val answer = Shadows.shadowOf(Shadows.shadowOf(manager).allNotifications.last().contentIntent).savedIntents.last()
    ReflectionHelpers.callInstanceMethod<Unit>(this, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, answer))
    if (!permitted) return session to peer
    waitForText(getString(R.string.call_status_incoming), ::waitFramesUntil)
    assertEquals(true, "Hanako" in shownTexts())
    return session to peer
}

/**
 * An incoming call pushed to the app, answered: the incoming call screen joins the session's channel as a viewer
 * (call/incoming gives it); answering (call/answer) sends Hanako's app (the master) the app's offer, her answer comes
 * back and the call connects. The ringtone plays while the call waits and stops once it talks.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest : CallTestBase() {
    @Test
    fun anIncomingCallIsAnsweredAndConnects() {
        grantCallPermissions()
        installRingtone()
        val activity = enterContents()
        // The ringer is on (Robolectric's ring volume starts at 0, where a ringtone plays nothing).
        activity.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        // The media players that the ringtone makes (Robolectric resets the listener after the test).
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val (session, peer) = activity.receiveCallFromHanako(server, kvs)
        waitFramesUntil { kvs.stub.viewers(session.getString("channel")).isNotEmpty() }
        assertTrue("the ringtone plays while the call waits", players.any { it.state == ShadowMediaPlayer.State.STARTED })

        // The answer button is the last described so (the video button shares its description).
        activity.callButton("answer call") { it.last() }.click()
        waitFramesUntil { peer.received("SDP_OFFER").isNotEmpty() }
        assertEquals("talking", session.getString("state"))
        val offer = peer.received("SDP_OFFER").single()
        assertEquals(kvs.stub.viewers(session.getString("channel")).single(), offer.getString("senderClientId"))
        peer.send("SDP_ANSWER", peer.sdp("answer"), recipient = offer.getString("senderClientId"))
        activity.waitForText(activity.getString(R.string.call_status_talking), ::waitFramesUntil)
        assertTrue("the ringtone stops once answered", players.none { it.state == ShadowMediaPlayer.State.STARTED })
        peer.close()
    }

    /** The answer failure dialog, closed, runs what its caller gave for it. */
    @Test
    fun closingTheAnswerFailureDialogRunsItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var closed = false
        CallDialogs.showAnswerCallFailureDialog(activity.supportFragmentManager, activity) { closed = true }
        waitUntil { activity.getString(R.string.close) in activity.shownTexts() }
        val dialog = activity.supportFragmentManager.findFragmentByTag(AnswerCallFailureDialogFragment::class.java.name) as AnswerCallFailureDialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitUntil { closed }
    }
}
