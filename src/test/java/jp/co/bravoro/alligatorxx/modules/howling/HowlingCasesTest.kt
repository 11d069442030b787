package jp.co.bravoro.alligatorxx.modules.howling

import java.net.URLEncoder
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The howling page's rules: a tweet howl needs a message (without one the sheet says so and nothing is sent); a howl
 * that the server marks sensitive (Taro's account, accounts.json howling_sensitivity) stays masked in another
 * account's list until that user asks to see it.
 */
@RunWith(RobolectricTestRunner::class)
class HowlingCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aTweetHowlNeedsAMessageAndASensitiveHowlIsMaskedUntilSeen() {
        val message = "Skinny-dipping at the pier at midnight, who's in?"
        // Taro howls through the server's own call, before Hanako logs in.
        serverCall("howling-setting/start", "auth_key=${authKey("taro@example.com")}&type=1&message=" + URLEncoder.encode(message, "UTF-8"))

        val activity = enterContents("hanako@example.com", "river-otter-2026")
        activity.openHowlingPage()
        // the page's buttons show once its list does
        activity.showHowlingList()
        activity.nodeDescribed("Open howling setting sheet.").click()
        activity.waitForText("叫ぶメッセージ", ::waitFramesUntil)
        activity.nodeDescribed(activity.getString(R.string.icon_type_howling_tweet)).click()
        activity.node("開始").click()
        activity.waitForText(activity.getString(R.string.howling_no_message), ::waitFramesUntil)
        val howl = serverCall("howling-setting/get", "auth_key=" + authKey("hanako@example.com")).getJSONObject("data")
        assertFalse(howl.getBoolean("is_enabled"))

        activity.waitForText("Taro", ::waitFramesUntil)
        activity.waitForText(activity.getString(R.string.howling_sensitive_mask_message), ::waitFramesUntil)
        assertFalse(message in activity.shownTexts())
        activity.node(activity.getString(R.string.howling_sensitive_mask_see_button)).click()
        activity.waitForText(message, ::waitFramesUntil)
        assertTrue(activity.getString(R.string.howling_sensitive_mask_message) !in activity.shownTexts())
    }
}
