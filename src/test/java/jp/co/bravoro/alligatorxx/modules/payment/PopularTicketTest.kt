package jp.co.bravoro.alligatorxx.modules.payment

import jp.co.bravoro.alligatorxx.PlayBilling
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Using a popular ticket: Hanako (attribute level 40, over the catalog's 30) buys a ticket, turns on her participation
 * in the popular users' lottery from the tab's conditions (her app setting has it off), and uses the ticket for the
 * next lottery, which the server reserves.
 */
@RunWith(RobolectricTestRunner::class)
class PopularTicketTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aBoughtTicketIsUsedForTheNextLottery() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")
        activity.openPayment()
        activity.openTab(R.string.popular_ticket_title, "popular")

        PlayBilling.letNextPurchaseSucceed()
        // The tab's buy button names its one-month set.
        activity.buy("popular_ticket_1", "1ヶ月分セットを購入する")
        activity.waitForText(activity.getString(R.string.ticket_count_format, 1), ::waitFramesUntil)
        // The tab reads its conditions (the ticket among them) when it opens.
        activity.onBackPressedDispatcher.onBackPressed()
        // The contents screen comes back (its drawer's payment item) and runs a frame, which starts its drawer's collector.
        activity.waitForText(activity.getString(R.string.title_payment), ::waitFramesUntil)
        activity.openPayment()
        activity.openTab(R.string.popular_ticket_title, "popular")

        activity.lastNode(activity.getString(R.string.popular_ticket_configure_condition)).click()
        val lottery = serverCall("popular/getproducts", authKey(1)).getLong("entry_date")
        val use = activity.getString(R.string.popular_ticket_use_on_date, DateObject.from(lottery).format(activity.getString(R.string.datetime_week_string)))
        waitFramesUntil { runCatching { activity.lastNode(use) }.isSuccess && activity.getString(R.string.popular_ticket_configure_condition) !in activity.shownTexts() }
        activity.lastNode(use).click()
        waitFramesUntil { runCatching { activity.lastNode(activity.getString(R.string.ok)) }.isSuccess }
        activity.lastNode(activity.getString(R.string.ok)).click()

        activity.waitForText(activity.getString(R.string.popular_ticket_use_success_message), ::waitFramesUntil)
        val products = serverCall("popular/getproducts", authKey(1))
        assertEquals(lottery, products.getLong("reserved_date"))
        assertEquals(0, products.getInt("popular_ticket_count"))
    }
}
