package jp.co.bravoro.alligatorxx.modules.profile.other

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A profile's album request: Taro's album (one image, drawer.json) is closed to Hanako, so tapping it asks to see it;
 * once confirmed, the server keeps her request (album/users/request), pending.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileAlbumTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aClosedAlbumIsAskedFor() {
        val activity = hanakoOpensTaro()
        // The album's slot, then its badge (the lock, the album's count) on the screen's tree.
        fun album() = activity.nodes().let { nodes ->
            nodes.indexOfFirst { "lock" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                .let { nodes.subList(it - 1, it + 2) }
        }
        waitFramesUntil { album().last().config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("1") }
        album().first().click()
        activity.waitForText(activity.getString(R.string.notification_album_request_dialog_message), ::waitFramesUntil)
        activity.confirmDialog()

        activity.waitForText(activity.getString(R.string.album_request_completed), ::waitFramesUntil)
        val follows = serverCall("album/users/follows", authKey(1)).getJSONArray("data")
        assertEquals(publicKey(0), follows.getJSONObject(0).getString("public_key"))
        assertEquals("request", follows.getJSONObject(0).getString("state"))
    }
}
