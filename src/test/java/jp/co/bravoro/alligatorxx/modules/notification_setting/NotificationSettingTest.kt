/*
 * Logs in, opens the drawer's notification setting and checks that the switches show the values
 * the stub server holds. It then turns favorites on, saves, and reads back what the server stored
 * for the account.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting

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
import jp.co.bravoro.alligatorxx.modules.setting.isOn
import jp.co.bravoro.alligatorxx.modules.setting.switchOf

/** The drawer's notification setting: the account's notification switches as the server keeps them, one changed and saved. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingTest {
    /**
     * The stub server is reached through its server field, which the test reads after saving to
     * check what the app sent.
     */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun notificationSettingShowsAndSavesTheSwitches() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_notification_setting_label)

        // setting.json: mail notification, likes on, favorites off
        activity.waitForText(activity.getString(R.string.mail_notification))
        // Waits for the like switch to turn on, a sign that the server's values have reached the
        // screen; without this, the favorite assertion below could pass against switches that have
        // not yet loaded.
        waitUntil { activity.switchOf(activity.getString(R.string.show_notification_like)).isOn }
        assertFalse(activity.switchOf(activity.getString(R.string.show_notification_favorite)).isOn)

        // Flips favorite from off to on, the only change the save should carry.
        activity.switchOf(activity.getString(R.string.show_notification_favorite)).click()
        activity.button(activity.getString(R.string.save)).click()
        activity.waitForText(activity.getString(R.string.success))
        // The saved entry sits under notification_settings, keyed by the account's key.
        val saved = server.server.setting.getJSONObject("notification_settings").getJSONObject("p7k2m9x4")
        assertEquals(1, saved.getJSONObject("settings").getInt("favorite"))
        // The untouched like switch and the notify type are also sent back as 1, so saving one
        // switch does not reset the others.
        assertEquals(1, saved.getJSONObject("settings").getInt("like"))
        assertEquals(1, saved.getInt("notify_type"))
    }
}
