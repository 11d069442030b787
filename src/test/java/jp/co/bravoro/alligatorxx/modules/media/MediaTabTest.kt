package jp.co.bravoro.alligatorxx.modules.media

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.drag
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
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

        // The sections load one after another: pickup videos, pickup news, latest videos, latest news.
        for (text in listOf("Weekend talk: coming out at work", "Pride parade route announced", "Live session from Shinjuku",
                "New community center opens in Nakano")) {
            activity.waitForTextOrRefresh(text)
        }
        assertTrue("Wolf Channel" in activity.shownTexts())
    }
}

/**
 * Waits for [text]; if it doesn't come, pulls the list down once (the user's refresh, which loads every section again)
 * and waits again. room-paging 2.8.4 (README) can drop a table change that lands while a paged list does its first
 * read, and the sections' loads write to the tables their lists read one right after another.
 */
internal fun MainActivity.waitForTextOrRefresh(text: String) = try {
    waitForText(text)
} catch (e: AssertionError) {
    pullDown()
    waitForText(text)
}

/** A finger's drag down the page from its top section's title, far enough to start the pull to refresh. */
private fun MainActivity.pullDown() {
    val from = node("ピックアップ動画")
    val x = from.positionInWindow.x + from.size.width / 2f
    val y = from.positionInWindow.y + from.size.height / 2f
    drag(x, y, 50f)
}
