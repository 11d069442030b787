/*
 * Drives the coupon screens of the user's own shop as a user would. It opens them through
 * openManagementShops and openShopCoupons, checks which coupons are listed, renames one on its
 * edit screen and reads the saved coupon back with serverCoupons. It then goes back and checks
 * that the list shows the new name.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The coupons of a user's own shop: the management list's coupons button lists the shop's coupons
 * (stubs/stubserver/shopmanagement.json, not another user's shop's); a coupon edited on its edit screen is saved to the
 * server and listed under its new name.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopCouponsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun shopCouponsAreListedAndAnEditedOneIsSaved() {
        val activity = openManagementShops().apply { openShopCoupons() }
        activity.waitForText("Free egg topping")
        activity.waitForText("Gyoza set for 500 yen")
        // This is checked only after both of the shop's own coupons are shown, so the list has
        // already loaded when the other shop's coupon is found missing.
        assertFalse("A rose with every bouquet" in activity.shownTexts())

        activity.node("Free egg topping").click()
        activity.waitForText(activity.getString(R.string.management_shop_coupon_edit))
        activity.waitForText("One egg per bowl.")
        activity.node(activity.getString(R.string.shop_coupon_setting_name)).typeText("Free egg and nori topping")
        // Waiting for the typed name before saving keeps the save from sending the name the field
        // held before.
        activity.waitForText("Free egg and nori topping")
        activity.node(activity.getString(R.string.save)).click()
        activity.waitForText(activity.getString(R.string.save_complete))
        // Looking the coupon up by its new name proves the rename reached the server. The
        // unchanged terms show that the other fields were sent along with it.
        assertEquals("One egg per bowl.", serverCoupons().getValue("Free egg and nori topping").getString("terms_of_use"))

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText(activity.getString(R.string.management_shop_coupons_action_create_shop_coupon))
        activity.waitForText("Free egg and nori topping")
        // This is a wait, not an assertion, because the old name can stay on screen until the list
        // has loaded again.
        waitUntil { "Free egg topping" !in activity.shownTexts() }
    }
}
