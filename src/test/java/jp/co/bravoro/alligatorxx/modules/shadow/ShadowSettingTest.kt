package jp.co.bravoro.alligatorxx.modules.shadow

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.location_city.button
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shadow setting screen, from the location setting page's shadow button and again from the drawer: the account's
 * shadows as the server keeps them (shadow/get, shadow.json), each with its limit date; the one whose limit has passed
 * says it is disabled and offers the paid change.
 */
@RunWith(RobolectricTestRunner::class)
class ShadowSettingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun shadowSettingShowsTheAccountsShadows() {
        initMapsCameraUpdates()
        val activity = enterContents()
        activity.node(activity.getString(R.string.title_location_setting)).click()
        activity.waitForText(activity.getString(R.string.shadow_description_detail))
        activity.button(activity.getString(R.string.shadow)).click()
        activity.checkShadows()

        activity.nodeDescribed("Back").click()
        activity.waitForText(activity.getString(R.string.shadow_description_detail))
        activity.openDrawerItem(R.string.home_menu_shadow_label)
        activity.checkShadows()
    }

    private fun MainActivity.checkShadows() {
        val shadow = getString(R.string.shadow)
        waitForText(shadow + 2)
        assertTrue(shadow + 1 in shownTexts())
        assertTrue(shownTexts().any { it.startsWith("2099/12/31") })
        assertEquals(1, shownTexts().count { it == getString(R.string.disabled) })
        assertEquals(1, shownTexts().count { it == getString(R.string.paid_change) })
    }
}
