/*
 * Hands the recruit web view's client two page-finished events: first for a page of another site,
 * then for the recruit page. After each, lastLoadedUrl shows whether the client loaded the script
 * that fills in the address.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit

import android.webkit.WebView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The advertisement recruit's web view hands the account's address only to the service's own pages: a page of another
 * site that the recruit page leads to gets nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertiseRecruitCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun onlyTheServicesPagesGetTheAddress() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.ad_recruit)
        waitUntil { activity.findViewById<WebView>(R.id.web_view) != null }
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val page = shadowOf(webView)
        // The URL the screen loaded first; both checks below compare against it.
        val recruit = page.lastLoadedUrl

        // The other site's URL has the service's host only inside its path, so the client must
        // refuse it by its actual host.
        page.webViewClient.onPageFinished(webView, "https://forms.other.example/appsite.example/advertise")
        var steps = 0
        // Nothing arrives to wait for when the client does nothing, so waitUntil runs twenty
        // rounds before the check, giving a late script load time to show.
        waitUntil { ++steps == 20 }
        assertEquals(recruit, page.lastLoadedUrl)

        page.webViewClient.onPageFinished(webView, recruit)
        waitUntil { page.lastLoadedUrl == "javascript: \$('[name=email]').val(${JSONObject.quote("taro@example.com")})" }
    }
}
