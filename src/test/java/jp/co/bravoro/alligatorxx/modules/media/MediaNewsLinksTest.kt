package jp.co.bravoro.alligatorxx.modules.media

import android.content.Intent
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A news article of the media tab opens by its link type (jobsshop.json): an external one in the browser, at its link.
 * (An internal one opens the app's article screen: NewsArticleTest.)
 */
// A tall screen, so that the whole page is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class MediaNewsLinksTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anExternalArticleOpensInTheBrowser() {
        val activity = enterContents()
        activity.node("プロフィール").click()
        activity.waitForText("Pride parade route announced")

        activity.node("Pride parade route announced").click()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://news.example/1", browser.dataString)
    }
}
