/*
 * Logs in with enterContents' default account, opens the drawer's profile setting, and checks that
 * the name and mail address load. It then renames the account, saves, and reads the stub server's
 * account entry to confirm the new name and a height of 175.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting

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
import jp.co.bravoro.alligatorxx.modules.setting.button
import jp.co.bravoro.alligatorxx.modules.setting.keyboardClosed
import stubserver.accountEntry

/** The drawer's profile setting: the logged-in account's profile and mail address, a new name saved to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun profileSettingShowsAndSavesTheProfile() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_profile_setting_label)

        activity.waitForText("Taro")
        activity.waitForText("taro@example.com")
        activity.node("Taro").typeText("Taro Wolf")
        // Without this the screen takes the keyboard for shown and may hide what sits under it,
        // such as the save button.
        activity.keyboardClosed()
        // button picks the clickable node, so a title that shows the same word doesn't match.
        activity.button(activity.getString(R.string.save)).click()
        activity.waitForText(activity.getString(R.string.save_success))
        // p7k2m9x4 is the account entry that the save should change; its data holds the stored
        // profile.
        assertEquals("Taro Wolf", server.server.accountEntry("p7k2m9x4").getJSONObject("data").getString("name"))
        assertEquals(175, server.server.accountEntry("p7k2m9x4").getJSONObject("data").getInt("height"))
    }
}
