/*
 * Logs in, opens the system setting from the drawer and checks that the screen shows the stub
 * server's stored setting. It then replaces the match message, saves, and reads the stub's stored
 * setting back to check the new message and the unchanged unit and public breeding values.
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

/** The drawer's system setting: the account's settings as the server keeps them, and a changed match message saved there. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun settingShowsAndSavesTheAccountsSettings() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_system_setting_label)

        // Waiting for the stored message means the setting has loaded; otherwise the label and
        // switch checks below could read a screen that is still empty.
        activity.waitForText("Let's howl under the full moon")
        // setting.json: unit 1 (imperial), public breeding 1 (followers), popular lottery joined
        assertTrue(activity.resources.getStringArray(R.array.unit_labels)[1] in activity.shownTexts())
        // The stored value is used as an index into the label array: 1 picks the array's second
        // label.
        assertTrue(activity.resources.getStringArray(R.array.public_breeding_labels)[1] in activity.shownTexts())
        assertTrue(activity.switchOf(activity.getString(R.string.setting_popular_user_lottery)).isOn)

        activity.node("Let's howl under the full moon").typeText("Howl at dawn")
        activity.keyboardClosed()
        activity.button(activity.getString(R.string.save)).click()
        // The saved notice only appears once the save is done, so the stub's stored setting is
        // read after it has been written.
        activity.waitForText(activity.getString(R.string.saved))
        val saved = server.server.setting.getJSONObject("app_settings").getJSONObject("p7k2m9x4")
        assertEquals("Howl at dawn", saved.getString("match_message"))
        // Saving only the message must leave unit and public breeding at their loaded value of 1.
        assertEquals(1, saved.getInt("unit"))
        assertEquals(1, saved.getInt("public_breeding"))
    }
}
