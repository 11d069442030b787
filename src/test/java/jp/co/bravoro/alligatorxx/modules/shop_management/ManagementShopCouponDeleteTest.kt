package jp.co.bravoro.alligatorxx.modules.shop_management

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deleting a coupon of the user's own shop: from its edit screen's menu, confirmed in the delete modal, the coupon is
 * deleted on the server and the screen goes back to the list, which no longer shows it.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopCouponDeleteTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aDeletedCouponLeavesTheServerAndTheList() {
        val activity = openManagementShops().apply { openShopCoupons() }
        activity.waitForText("Gyoza set for 500 yen")
        activity.node("Gyoza set for 500 yen").click()
        activity.waitForText("Lunch time only.")

        // The top bar's menu button: its icon-only button at the top end.
        activity.nodes()
            .filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
            .maxBy { it.boundsInRoot.right - it.boundsInRoot.top }.click()
        activity.waitForText(activity.getString(R.string.shop_coupon_setting_delete_title), ::waitFramesUntil)
        activity.node(activity.getString(R.string.shop_coupon_setting_delete_title)).click()
        activity.waitForText(activity.getString(R.string.management_shop_coupon_delete), ::waitFramesUntil)
        activity.node(activity.getString(R.string.management_shop_coupon_delete)).click()

        activity.waitForText(activity.getString(R.string.management_shop_coupons_action_create_shop_coupon), ::waitFramesUntil)
        waitFramesUntil { "Gyoza set for 500 yen" !in activity.shownTexts() }
        activity.waitForText("Free egg topping", ::waitFramesUntil)
        assertEquals(setOf("Free egg topping"), serverCoupons().keys)
    }
}
