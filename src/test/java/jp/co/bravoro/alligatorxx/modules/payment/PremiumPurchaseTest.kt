package jp.co.bravoro.alligatorxx.modules.payment

import jp.co.bravoro.alligatorxx.PlayBilling
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Buying premium: the test lets Play billing's flow succeed, the app hands the purchase to the server (billings/ok),
 * which grants the product's days; the premium tab then shows premium valid until the granted date, and the drawer's
 * block list, which is for premium members, opens (DrawerGateTest: an unpaid user gets the premium prompt).
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun boughtPremiumShowsItsLimitAndOpensTheBlockList() {
        val activity = enterContents()
        activity.openPayment()

        PlayBilling.letNextPurchaseSucceed()
        activity.buy("premium_1month", activity.getString(R.string.subscription_verb_update))

        waitFramesUntil { activity.getString(R.string.enable_limit) in activity.shownTexts() }
        val granted = DateObject.from(serverCall("initial/get", authKey(0)).getJSONObject("data").getLong("premium_limit"))
        assertEquals(30L, (granted.timestamp - System.currentTimeMillis() + 60_000) / (24 * 60 * 60 * 1000L))
        activity.waitForText(granted.format(activity.getString(R.string.datetime_native_string)), ::waitFramesUntil)
        // The subscription is acknowledged and stays held.
        waitFramesUntil { PlayBilling.purchases.singleOrNull()?.isAcknowledged == true }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText(activity.getString(R.string.home_menu_blocked_label), ::waitFramesUntil)
        activity.openDrawerItem(R.string.home_menu_blocked_label)
        activity.waitForText(activity.getString(R.string.block_list), ::waitFramesUntil)
        assertTrue(activity.getString(R.string.remove_ads_description) !in activity.shownTexts())
    }
}
