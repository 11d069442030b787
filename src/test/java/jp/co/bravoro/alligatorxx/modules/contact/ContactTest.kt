/*
 * Checks that the drawer's contact item loads the support form in a web view. Once the page
 * reports finished, the app must evaluate JavaScript carrying the account's mail address. The web
 * view is found by walking the window's view tree. The page-finished callback is called by hand on
 * the shadowed web view.
 */
package jp.co.bravoro.alligatorxx.modules.contact

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import jp.co.bravoro.alligatorxx.modules.terms_of_service.TermsOfServiceTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drawer's contact: the support site's form in a web view (the site itself can't be had here), which gets the
 * logged-in account's mail address filled in once the page is loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TermsOfServiceTest.ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
class ContactTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun contactOpensTheFormWithTheAccountsAddress() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.contact_label)

        // Only the web view's presence ends the wait. The shownTexts() call in the lambda has no
        // part in the check.
        waitUntil { activity.shownTexts(); activity.window.decorView.webView() != null }
        val webView = shadowOf(activity.window.decorView.webView())
        assertEquals("https://contact.example/support/form", webView.lastLoadedUrl)
        // Calling onPageFinished on the activity's own client runs the code that fills in the
        // form, as if the load had ended.
        webView.webViewClient.onPageFinished(activity.window.decorView.webView(), "https://contact.example/support/form")
        // orEmpty() turns a missing script into an empty string, so the assertion fails instead of
        // throwing. The address is matched with its quotes, as a string literal inside the script.
        assertTrue(webView.lastEvaluatedJavascript.orEmpty().contains("\"taro@example.com\""))
    }

    /**
     * Depth-first search: returns this view if it is a WebView. Otherwise it returns the first
     * WebView among a ViewGroup's children, taken in child order, or null.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }
}
