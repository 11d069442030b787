package jp.co.bravoro.alligatorxx.modules.terms_of_service

import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The drawer's terms of service: shown, once the logged-in account's address is known, as the terms site's page in a
 * web view (the site itself can't be had here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TermsOfServiceTest.ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
class TermsOfServiceTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun termsOfServiceOpensTheTermsPage() {
        val activity = enterContents()
        activity.node(activity.getString(R.string.details_terms_of_service)).click()

        waitUntil { activity.window.decorView.webView() != null }
        assertEquals("https://terms-site.example/terms-of-service", shadowOf(activity.window.decorView.webView()).lastLoadedUrl)
    }

    /**
     * Stands in for the installed WebView's support of algorithmic darkening, which the screen asks for on Android Q
     * and later: Robolectric has no WebView package, so androidx.webkit would refuse the setting.
     */
    @Implements(WebSettingsCompat::class)
    class ShadowWebSettingsCompat {
        companion object {
            @JvmStatic
            @Implementation
            fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {
                settings.forceDark = if (allow) WebSettings.FORCE_DARK_AUTO else WebSettings.FORCE_DARK_OFF
            }
        }
    }

    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }
}
