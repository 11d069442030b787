/*
 * Opens the user's shop coupons, starts a new coupon and fills in only its terms of use. It then
 * presses create and checks that the name and expiry errors show, nothing is saved, and the
 * server's coupons are still the two it had. A name typed afterwards must clear its error without
 * another save, and still send nothing.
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The coupon form's required fields (ManagementShopCouponCreateViewModel.save): a coupon without a name or an expiry
 * is not sent; the save shows both errors, and a name typed afterwards clears its error.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopCouponCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aCouponWithoutNameOrExpiryStaysUnsaved() {
        val activity = openManagementShops().apply { openShopCoupons() }
        activity.node(activity.getString(R.string.management_shop_coupons_action_create_shop_coupon)).click()
        activity.waitForText(activity.getString(R.string.shop_coupon_setting))
        // The terms are typed first, so that only the name and expiry are missing when create is
        // pressed.
        activity.node(activity.getString(R.string.shop_coupon_setting_terms_of_use)).typeText("Wednesdays only.")
        activity.waitForText("Wednesdays only.")
        val nameError = activity.getString(R.string.shop_coupon_setting_missing_name)
        // The error shows only after a save attempt, not on an untouched form.
        assertFalse(nameError in activity.shownTexts())

        activity.node(activity.getString(R.string.create_new)).click()
        activity.waitForText(nameError)
        assertTrue(activity.getString(R.string.shop_coupon_setting_missing_expiration_date) in activity.shownTexts())
        assertFalse(activity.getString(R.string.saved) in activity.shownTexts())
        // Compared by coupon name: the server keeps exactly the two coupons it started with.
        assertEquals(setOf("Free egg topping", "Gyoza set for 500 yen"), serverCoupons().keys)

        // The required name field is found by its label with the full-width asterisk appended.
        activity.node(activity.getString(R.string.shop_coupon_setting_name) + "＊").typeText("Miso ramen day")
        waitUntil { nameError !in activity.shownTexts() }
        assertEquals(setOf("Free egg topping", "Gyoza set for 500 yen"), serverCoupons().keys)
    }
}
