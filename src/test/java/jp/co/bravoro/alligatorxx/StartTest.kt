package jp.co.bravoro.alligatorxx

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start through App and its launcher activity, against the stub API server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun startsOnTheLoginScreen() {
        val texts = startApp().shownTexts()
        assertTrue(texts.toString(), "パスワード" in texts && "ログイン" in texts)
    }
}
