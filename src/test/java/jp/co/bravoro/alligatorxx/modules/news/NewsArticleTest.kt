package jp.co.bravoro.alligatorxx.modules.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.media.waitForTextOrRefresh
import jp.co.bravoro.alligatorxx.modules.terms_of_service.TermsOfServiceTest
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An internal news article of the media tab (jobsshop.json) opens in the app's article screen: its title in the top bar
 * and its page in a web view (the news site itself can't be had here; TermsOfServiceTest's stand-in for the WebView's
 * algorithmic darkening).
 */
// A tall screen, so that the whole page is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp", shadows = [TermsOfServiceTest.ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
@RunWith(RobolectricTestRunner::class)
class NewsArticleTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anInternalArticleOpensInTheArticleScreen() {
        val activity = enterContents()
        activity.node("プロフィール").click()
        activity.waitForTextOrRefresh("New community center opens in Nakano")

        activity.node("New community center opens in Nakano").click()
        waitUntil { activity.window.decorView.webView() != null }
        assertEquals("https://news.example/2", shadowOf(activity.window.decorView.webView()).lastLoadedUrl)
        assertTrue("New community center opens in Nakano" in activity.shownTexts())
    }

    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }
}
