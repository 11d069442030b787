/*
 * Opens the payment screen from the drawer, taps its terms button and passes once the terms page's
 * heading is shown. It checks no server state.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_purchase

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.modules.setting.button
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms of purchase, from the drawer's payment screen (no purchase is made: billing answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class TermsOfPurchaseTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun paymentScreenOpensTheTermsOfPurchase() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.title_payment)

        // Waiting for the label before looking up the button keeps the lookup from running before
        // the payment screen shows it.
        activity.waitForText("購入に関する条件")
        activity.button("購入に関する条件").click()
        activity.waitForText("ポイント購入の利用規約")
    }
}
