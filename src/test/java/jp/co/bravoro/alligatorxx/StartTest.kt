package jp.co.bravoro.alligatorxx

import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ApiStubServer

/** The app's start through App and its launcher activity, against the stub API server and the account it holds. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = ApiStubServer.fromFile()

    @Before
    fun pointTheAppAtTheStubServer() {
        Config.APPLICATION_URL = server.url
        Config.RESOURCE_URL = server.url
    }

    @After
    fun stopTheStubServer() = server.close()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { activity -> waitUntil { "メールアドレス" in activity.shownTexts() } }

    @Test
    fun startsOnTheLoginScreen() {
        val texts = start().shownTexts()
        assert("パスワード" in texts) { texts }
    }

    @Test
    fun afterLoginEachStartupModalShowsWhatTheServerHoldsAndIsDismissed() {
        val activity = start()
        activity.node("メールアドレス").typeText("taro@example.com")
        activity.node("パスワード").typeText("wolf-pack-2026")
        activity.node(activity.getString(R.string.login_button)).click()

        waitUntil { activity.getString(R.string.agree) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree)).click()

        waitUntil { "Welcome" in activity.shownTexts() }
        assert("The app's new season starts today." in activity.shownTexts())
        activity.node(activity.getString(R.string.button_ok)).click()

        waitUntil { activity.getString(R.string.hide_ad) in activity.shownTexts() }
        waitUntil { activity.getString(R.string.close) in activity.shownTexts() }
        activity.node(activity.getString(R.string.close)).click()

        waitUntil { activity.getString(R.string.hide_ad) !in activity.shownTexts() }
        assertFalse("Welcome" in activity.shownTexts())
    }
}
