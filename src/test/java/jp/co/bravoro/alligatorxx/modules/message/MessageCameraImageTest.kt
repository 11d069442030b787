package jp.co.bravoro.alligatorxx.modules.message

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ShadowFileImageDecoder
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.takePhoto
import jp.co.bravoro.alligatorxx.waitFramesUntil
import kotlin.math.abs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A photo taken with the camera in a talk is sent: the camera writes it to the app's FileProvider URI, the app scales
 * it into 960 x 960 and uploads it, the server keeps it as the talk's image message with its size, and the talk shows
 * it as a sent image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileImageDecoder::class]) // the photo's FileProvider URI is decoded through its file descriptor
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageCameraImageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPhotoFromTheCameraIsSentToTheTalk() {
        // a device with a camera, which the user allows when the app asks
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openConversationWithHanako()
        activity.openMessageOptions(R.string.post_from_camera)
        activity.takePhoto(1200, 1600)
        waitFramesUntil { activity.messageFieldGone() }
        activity.stagedSendButton().click()

        waitFramesUntil { server.server.sentAttachments() == listOf("p7k2m9x4>q8n3r5y6:image 720x960") }
        waitFramesUntil { !activity.messageFieldGone() && activity.sentImageRows() == 1 }
    }

    /** The talk's rows of sent images: the 128 x 124 dp image that a long press offers to delete. */
    private fun MainActivity.sentImageRows(): Int {
        val density = resources.displayMetrics.density
        return nodes().count {
            it.config.getOrNull(SemanticsActions.OnLongClick) != null &&
                abs(it.boundsInRoot.width - 128 * density) < 1 && abs(it.boundsInRoot.height - 124 * density) < 1
        }
    }
}
