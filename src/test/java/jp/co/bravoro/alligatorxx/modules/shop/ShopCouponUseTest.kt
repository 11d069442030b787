package jp.co.bravoro.alligatorxx.modules.shop

import java.time.Instant
import java.time.temporal.ChronoUnit
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.usedCoupons

/**
 * Using a shop's coupon, as a premium member (the stub's account is made one by the test, its premium_limit a month
 * ahead, before it logs in): the tapped coupon's use modal shows it; sliding its button uses it (shops/coupons/use),
 * and the list shows it as used.
 */
@Config(qualifiers = "w411dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class ShopCouponUseTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun slidingTheUseButtonUsesTheCoupon() {
        server.server.accounts[0].getJSONObject("data").put("premium_limit", Instant.now().plus(30, ChronoUnit.DAYS).toEpochMilli())
        val activity = openShop("Bar Moonlight", "Bar Moonlight is a place for everyone.")
        activity.nodeDescribed("Coupons").click()
        activity.waitForText("One free drink")

        activity.node("One free drink").click()
        val use = activity.getString(R.string.shop_coupon_use)
        activity.waitForText(use, ::waitFramesUntil)
        activity.waitForText("One drink per visit, from the first page of the menu.", ::waitFramesUntil)
        val density = activity.resources.displayMetrics.density
        activity.touch(use, fromX = { it.boundsInRoot.left - 32 * density }, moveBy = 2000f)

        waitFramesUntil { server.server.usedCoupons().isNotEmpty() }
        assertEquals(listOf(1 to "p7k2m9x4"), server.server.usedCoupons())
        activity.waitForText(activity.getString(R.string.shop_coupon_used), ::waitFramesUntil)
    }
}
