/*
 * Logs in, opens the drawer's system setting and waits for the stored match message to show. For
 * this non-premium account, tapping the ads switch opens the premium induction instead of turning
 * the ads off, and the switch is still on once the induction closes. Typing 250 characters into
 * the match message keeps 200, and that is what the save sends to the server, with the ads left
 * on.
 */
package jp.co.bravoro.alligatorxx.modules.setting

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.setting

/**
 * The system setting's rules: an account without premium can't turn the advertisements off (the premium induction shows
 * and the server keeps them on), and a match message is cut to its 200 characters before it is saved.
 */
@RunWith(RobolectricTestRunner::class)
class SettingCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun adsStayOnWithoutPremiumAndTheMatchMessageIsCut() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_system_setting_label)
        activity.waitForText("Let's howl under the full moon")

        // switchOf takes the first toggle after the label, because the label and its switch are
        // separate nodes.
        val ads = activity.switchOf(activity.getString(R.string.setting_show_ad))
        assertTrue(ads.isOn)
        ads.click()
        activity.waitForText("登録ページへ進む")
        activity.button("閉じる").click()
        // Waiting until the induction's text is gone makes sure it closed before the switch is
        // read again.
        waitUntil { "登録ページへ進む" !in activity.shownTexts() }
        assertTrue(activity.switchOf(activity.getString(R.string.setting_show_ad)).isOn)

        activity.node("Let's howl under the full moon").typeText("a".repeat(250))
        // A shown "200" marks that the input was cut to its limit.
        activity.waitForText("200")
        // Closes the keyboard as far as the screen knows, so that the save button hidden under it
        // shows.
        activity.keyboardClosed()
        activity.button(activity.getString(R.string.save)).click()
        activity.waitForText(activity.getString(R.string.saved))
        val saved = server.server.setting.getJSONObject("app_settings").getJSONObject("p7k2m9x4")
        assertEquals("a".repeat(200), saved.getString("match_message"))
        // A show_advertisements of 1 means that the server kept the ads on.
        assertEquals(1, saved.getInt("show_advertisements"))
    }
}
