package jp.co.bravoro.alligatorxx.modules.payment

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.shownTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payment screen's four tabs list their products: the ids that the server sells (its getproducts calls), with the
 * titles and prices that Play billing gives for them (both from the catalog, stubs/stubserver/payments.json).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentProductsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun eachTabListsItsProductsWithTheirPrices() {
        val activity = enterContents()
        activity.openPayment()
        assertTrue(products("premium").all { it.getString("formatted_price") in activity.shownTexts() })

        for ((label, tab) in listOf(R.string.title_shadow to "shadow", R.string.popular_ticket_title to "popular", R.string.title_breeding_slot to "breeding")) {
            activity.openTab(label, tab)
            val shown = activity.shownTexts()
            products(tab).forEach { assertTrue("$tab: $shown", it.getString("formatted_price") in shown) }
        }
    }
}
