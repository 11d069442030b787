package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** An image sent once shows among the recent images of the talk's sheet; picked there, it is sent again. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageRecentImageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aRecentImageIsSentAgain() {
        val activity = openConversationWithHanako()
        activity.openMessageOptions(R.string.post_from_gallery)
        activity.pickFromGallery(galleryPhoto("lantern.jpg", 800, 800))
        waitFramesUntil { activity.messageFieldGone() }
        activity.stagedSendButton().click()
        waitFramesUntil { server.server.sentAttachments().size == 1 && !activity.messageFieldGone() }

        activity.openMessageOptions(R.string.recent_send_images)
        val header = activity.node(activity.getString(R.string.recent_send_images)).boundsInRoot
        val close = activity.node(activity.getString(R.string.close)).boundsInRoot
        // the recent images: the sheet's cells between its header and its close button
        waitFramesUntil {
            activity.nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top >= header.bottom && it.boundsInRoot.bottom <= close.top }
        }
        activity.nodes().first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top >= header.bottom && it.boundsInRoot.bottom <= close.top
        }.click()
        waitFramesUntil { activity.messageFieldGone() }
        activity.stagedSendButton().click()

        waitFramesUntil {
            server.server.sentAttachments() == listOf("p7k2m9x4>q8n3r5y6:image 960x960", "p7k2m9x4>q8n3r5y6:image 960x960")
        }
    }
}
