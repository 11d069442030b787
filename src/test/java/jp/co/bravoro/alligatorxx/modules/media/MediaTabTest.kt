package jp.co.bravoro.alligatorxx.modules.media

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The media tab of the contents screen shows the stub server's pickup and latest videos and news (jobsshop.json). */
// A tall screen, so that the whole page is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class MediaTabTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun mediaTabShowsTheServersVideosAndNews() {
        val activity = enterContents()
        activity.node("プロフィール").click()

        activity.waitForText("Weekend talk: coming out at work")
        // The sections load one after another: pickup videos, pickup news, latest videos, latest news.
        activity.waitForText("Pride parade route announced")
        activity.waitForText("Live session from Shinjuku")
        activity.waitForText("New community center opens in Nakano")
        assertTrue("Wolf Channel" in activity.shownTexts())
    }
}
