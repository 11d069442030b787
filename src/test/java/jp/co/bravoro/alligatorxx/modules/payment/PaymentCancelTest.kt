package jp.co.bravoro.alligatorxx.modules.payment

import jp.co.bravoro.alligatorxx.PlayBilling
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Without the test's own call, Play billing's flow ends as the user's cancel: nothing is bought or held, the server
 * grants nothing, and the premium tab stays disabled with its products listed.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCancelTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aCancelledPurchaseGrantsNothing() {
        val activity = enterContents()
        activity.openPayment()

        activity.buy("premium_1month", activity.getString(R.string.subscription_verb_update))

        waitFramesUntil { PlayBilling.flows == listOf("premium_1month") }
        waitFramesUntil {
            activity.shownTexts().let { activity.getString(R.string.disabled) in it && product("premium_1month").getString("title") in it }
        }
        assertEquals(emptyList<Any>(), PlayBilling.purchases)
        val account = serverCall("initial/get", authKey(0)).getJSONObject("data")
        assertEquals(0L, account.getLong("premium_limit"))
        assertEquals(0, account.getInt("premium"))
        assertTrue(activity.getString(R.string.enable_limit) !in activity.shownTexts())
    }
}
