package jp.co.bravoro.alligatorxx.modules.shop

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.usedCoupons

/**
 * A shop's coupons: the shop screen's coupon button opens the shop's coupon list (shops/coupons/get, the stub's
 * shopdetail.json: this shop's, not another's), whose back icon returns to the shop; a coupon tapped by an unpaid user asks for premium (the induction
 * modal) instead of offering its use, and uses nothing.
 */
// Shorter than the shop's content, which scrolls: the coupon button shows until the content is scrolled to its end.
@Config(qualifiers = "w411dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class ShopCouponsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun couponButtonListsTheShopsCouponsAndAnUnpaidTapAsksForPremium() {
        val activity = openShop("Bar Moonlight", "Bar Moonlight is a place for everyone.")
        activity.nodeDescribed("Coupons").click()
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.shopCouponsFragment }
        activity.waitForText("One free drink")
        activity.waitForText("Snack plate at half price")
        assertFalse("10% off the first visit" in activity.shownTexts())

        activity.nodeDescribed(activity.getString(R.string.common_nav_return)).click()
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.shopFragment }
        assertFalse(activity.isFinishing)
        activity.nodeDescribed("Coupons").click()
        activity.waitForText("One free drink")

        activity.node("One free drink").click()
        activity.waitForText(activity.getString(R.string.shop_coupon_introduction_premium_btn_label), ::waitFramesUntil)
        assertFalse(activity.getString(R.string.shop_coupon_use) in activity.shownTexts())
        assertEquals(emptyList<Any>(), server.server.usedCoupons())
    }
}
