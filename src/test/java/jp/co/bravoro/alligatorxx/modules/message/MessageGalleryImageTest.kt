package jp.co.bravoro.alligatorxx.modules.message

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * A photo picked from the gallery in a talk is sent: the app scales it into 960 x 960 and uploads it, and the server
 * keeps it as the talk's image message with its size.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageGalleryImageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPhotoFromTheGalleryIsSentToTheTalk() {
        val photo = galleryPhoto("harbour.jpg", 1600, 1200)
        val activity = openConversationWithHanako()
        activity.openMessageOptions(R.string.post_from_gallery)
        activity.pickFromGallery(photo)
        waitFramesUntil { activity.messageFieldGone() }
        activity.stagedSendButton().click()

        waitFramesUntil { server.server.sentAttachments() == listOf("p7k2m9x4>q8n3r5y6:image 960x720") }
        // the sent image replaces the message field's staging: the text field is back
        waitFramesUntil { !activity.messageFieldGone() }
    }
}
