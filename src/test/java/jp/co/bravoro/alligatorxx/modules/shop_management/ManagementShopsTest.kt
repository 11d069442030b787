package jp.co.bravoro.alligatorxx.modules.shop_management

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.drag
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user's own shops: from the shops tab the management list shows the user's shops (stubs/stubserver/shopmanagement.json,
 * not another user's); a shop edited on its setting screen is saved to the server and listed under its new name. A pull
 * to refresh, all of the user's shops on one page, ends its spinner once the list is loaded again.
 */
// A tall screen, so that the whole setting screen is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun editedShopIsSavedAndListedUnderItsNewName() {
        val activity = openManagementShops()
        activity.waitForText(TARO_SHOP)
        assertTrue(activity.getString(R.string.shop_setting_status_release) in activity.shownTexts())
        assertFalse("Hanako's Flower Shop" in activity.shownTexts())

        activity.openShopSetting(TARO_SHOP)
        assertTrue("Shoyu ramen since 2020." in activity.shownTexts())
        activity.nameField().typeText("Taro's Ramen House")
        activity.saveButton().click()
        activity.waitForText(activity.getString(R.string.shop_saved))
        assertEquals("Shoyu ramen since 2020.", serverShops().getValue("Taro's Ramen House").getString("description"))

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText(activity.getString(R.string.shop_management_text))
        activity.waitForText("Taro's Ramen House")
        waitUntil { TARO_SHOP !in activity.shownTexts() }

        // The pull's indicator: its spinner while refreshing, its arrow (by how far it is pulled) otherwise.
        fun indicator() = activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        server.server.latency = { path -> if (path == "shops/management/get") 1000L else 0L }
        val shop = activity.node("Taro's Ramen House")
        activity.drag(shop.positionInWindow.x + shop.size.width / 2f, shop.positionInWindow.y + shop.size.height / 2f, 50f)
        waitFramesUntil { ProgressBarRangeInfo.Indeterminate in indicator() }
        waitFramesUntil { indicator().all { it.current == 0f && it != ProgressBarRangeInfo.Indeterminate } }
    }
}
