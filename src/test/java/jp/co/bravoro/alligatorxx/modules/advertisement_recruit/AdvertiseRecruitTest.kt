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
 * The drawer's advertisement recruit: the service's recruit page in a web view, whose form gets the logged-in
 * account's address once the page has loaded (the page itself is the service's web site, which isn't here, so its
 * load is finished by the test).
 */
@RunWith(RobolectricTestRunner::class)
class AdvertiseRecruitTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theRecruitPageGetsTheAccountsAddress() {
        val activity = enterContents()

        activity.openDrawerItem(R.string.ad_recruit)
        waitUntil { activity.findViewById<WebView>(R.id.web_view) != null }
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val page = shadowOf(webView)
        assertEquals("https://appsite.example/advertise", page.lastLoadedUrl)

        page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
        val fill = "javascript: \$('[name=email]').val(${JSONObject.quote("taro@example.com")})"
        waitUntil { page.lastLoadedUrl == fill }
    }
}
