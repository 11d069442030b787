package jp.co.bravoro.alligatorxx.modules.howling

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Posting a howl from the howling page: its setting button opens the setting sheet with the account's howl as the
 * server keeps it (none yet), and starting one with a message saves it on the server and says so.
 */
@RunWith(RobolectricTestRunner::class)
class HowlingPostTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun startingAHowlSavesItOnTheServer() {
        val activity = enterContents()
        activity.openHowlingPage()
        activity.showHowlingList()
        activity.nodeDescribed("Open howling setting sheet.").click()
        activity.waitForText("叫ぶメッセージ", ::waitFramesUntil)

        activity.node("叫ぶメッセージ").typeText("Howl with me at the pier")
        activity.waitForText("Howl with me at the pier", ::waitFramesUntil)
        activity.node("開始").click()

        activity.waitForText(activity.getString(R.string.howling_start_message), ::waitFramesUntil)
        val howl = serverCall("howling-setting/get", "auth_key=" + authKey("taro@example.com")).getJSONObject("data")
        assertTrue(howl.getBoolean("is_enabled"))
        assertEquals("Howl with me at the pier", howl.getString("message"))
        // The sheet starts at the first of the sorted types, "want to meet", for an account that never howled.
        assertEquals(7, howl.getInt("type"))
    }
}
