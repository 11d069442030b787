package jp.co.bravoro.alligatorxx.modules.message

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Deleting a talk from its menu, once confirmed, clears its messages on the server and leaves the talk. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class ClearTalkTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aDeletedTalkIsClearedOnTheServer() {
        val activity = openConversationWithHanako()
        activity.openMessageMenu()
        activity.waitForText(activity.getString(R.string.message_menu_delete_talk), ::waitFramesUntil)
        activity.node(activity.getString(R.string.message_menu_delete_talk)).click()
        activity.waitForText("削除する", ::waitFramesUntil)
        activity.node("削除する").click()

        waitFramesUntil { server.server.sentMessages().isEmpty() }
        waitFramesUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.messageFragment }
    }
}
