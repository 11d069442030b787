package jp.co.bravoro.alligatorxx.modules.video_link

import android.content.Intent
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.terms_of_service.TermsOfServiceTest
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.media

/**
 * The media tab's "see all" videos: the video links screen shows the stub server's categories (media.json) as tabs, the
 * shown category's pickup and latest videos (jobsshop.json), marks that category read with the server, and opens a
 * tapped video at its link, keeping it as watched. The contact page beside the categories is a web view
 * (TermsOfServiceTest's stand-in).
 */
// A tall screen, so that the whole page is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp", shadows = [TermsOfServiceTest.ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
@RunWith(RobolectricTestRunner::class)
class VideoLinksTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun seeAllShowsTheCategoriesAndTheirVideos() {
        val activity = enterContents()
        activity.node("プロフィール").click()
        activity.waitForText("Weekend talk: coming out at work")
        activity.node(activity.getString(R.string.show_all)).click()

        activity.waitForText("Music")
        assertTrue("Talk" in activity.shownTexts() && "問合せ" in activity.shownTexts())
        activity.waitForText("Live session from Shinjuku")
        assertTrue("Weekend talk: coming out at work" in activity.shownTexts())
        val read = server.server.media.getJSONArray("read_categories")
        waitUntil { read.length() > 0 }
        assertEquals(1, read.getJSONObject(0).getInt("video_link_category_id"))

        activity.node("Live session from Shinjuku").click()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("https://video.example/watch/2", video.dataString)
        // and keeps it as watched.
        waitUntil { "2" in User.getArray("video_watch").join(",").split(",") }
    }
}
