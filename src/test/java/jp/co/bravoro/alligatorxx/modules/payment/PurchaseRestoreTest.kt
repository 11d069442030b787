package jp.co.bravoro.alligatorxx.modules.payment

import jp.co.bravoro.alligatorxx.PlayBilling
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.paymentOrders

/**
 * Restoring purchases: the premium tab's restore hands the purchases that Play billing holds to the server again; the
 * server knows the subscription's order id and answers it as a restore, without granting its days a second time.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseRestoreTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun restoringAHeldSubscriptionKeepsItsLimit() {
        val activity = enterContents()
        activity.openPayment()
        PlayBilling.letNextPurchaseSucceed()
        activity.buy("premium_1month", activity.getString(R.string.subscription_verb_update))
        waitFramesUntil { activity.getString(R.string.enable_limit) in activity.shownTexts() && PlayBilling.purchases.singleOrNull()?.isAcknowledged == true }
        val granted = serverCall("initial/get", authKey(0)).getJSONObject("data").getLong("premium_limit")

        activity.node(activity.getString(R.string.restore_title)).click()
        // The restore reads the held purchases and hands them to the server, which answers the known order id.
        waitFramesUntil { server.server.paymentOrders().single().getInt("times") == 2 }
        waitFramesUntil { activity.getString(R.string.enable_limit) in activity.shownTexts() }

        assertEquals(granted, serverCall("initial/get", authKey(0)).getJSONObject("data").getLong("premium_limit"))
        val date = DateObject.from(granted).format(activity.getString(R.string.datetime_native_string))
        waitFramesUntil { date in activity.shownTexts() }
        assertEquals(1, PlayBilling.purchases.size)
    }
}
