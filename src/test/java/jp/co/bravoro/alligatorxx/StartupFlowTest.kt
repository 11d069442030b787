package jp.co.bravoro.alligatorxx

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Login with the stub server's account, then the startup modals over the contents: terms of service, the server's
 * information, its startup advertisement, each dismissed in turn.
 */
@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun afterLoginEachStartupModalShowsWhatTheServerHoldsAndIsDismissed() {
        val activity = startApp()
        activity.logIn()

        waitUntil { activity.getString(R.string.agree) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree)).click()

        waitUntil { "Welcome" in activity.shownTexts() }
        assertTrue("The app's new season starts today." in activity.shownTexts())
        activity.node(activity.getString(R.string.button_ok)).click()

        waitUntil { activity.getString(R.string.hide_ad) in activity.shownTexts() }
        waitUntil { activity.getString(R.string.close) in activity.shownTexts() }
        activity.node(activity.getString(R.string.close)).click()

        waitUntil { activity.getString(R.string.hide_ad) !in activity.shownTexts() }
        assertFalse("Welcome" in activity.shownTexts())
    }
}
