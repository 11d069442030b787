package jp.co.bravoro.alligatorxx.modules.shop_management

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.modules.shop.touch
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Creating a coupon of the user's own shop: the coupon list's create button opens the coupon form; a name, terms of
 * use and an expiry (picked with the date and time pickers) are saved to the server as the shop's new coupon, which
 * the list then shows.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopCouponCreateTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aNewCouponIsSavedAndListed() {
        val activity = openManagementShops().apply { openShopCoupons() }
        activity.node(activity.getString(R.string.management_shop_coupons_action_create_shop_coupon)).click()
        activity.waitForText(activity.getString(R.string.shop_coupon_setting))
        activity.node(activity.getString(R.string.shop_coupon_setting_name) + "＊").typeText("Miso ramen day")
        activity.node(activity.getString(R.string.shop_coupon_setting_terms_of_use)).typeText("Wednesdays only.")
        activity.waitForText("Wednesdays only.")

        // The expiry: a tap on its field opens the date picker, then the time picker.
        activity.touch(activity.getString(R.string.shop_coupon_setting_expired_date))
        activity.waitForText(activity.getString(R.string.confirm))
        activity.node(activity.getString(R.string.confirm)).click()
        waitUntil { true }
        activity.waitForText(activity.getString(R.string.confirm))
        activity.node(activity.getString(R.string.confirm)).click()
        waitUntil { true }

        activity.node(activity.getString(R.string.create_new)).click()
        activity.waitForText(activity.getString(R.string.saved))
        val coupon = serverCoupons().getValue("Miso ramen day")
        assertEquals("Wednesdays only.", coupon.getString("terms_of_use"))
        assertTrue(coupon.getJSONObject("expires_date").getString("date").isNotEmpty())

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText(activity.getString(R.string.management_shop_coupons_action_create_shop_coupon))
        activity.waitForText("Miso ramen day")
    }
}
