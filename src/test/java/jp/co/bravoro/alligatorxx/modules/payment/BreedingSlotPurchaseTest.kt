/*
 * Logs in as Hanako, buys a breeding slot through the payment screen and checks that the server
 * raised her limit from 0 to 1. It then opens Taro's profile from the near list and breeds him.
 * The server's breeding list for her holding his key shows that the bought slot let the breeding
 * past its limit.
 */
package jp.co.bravoro.alligatorxx.modules.payment

import jp.co.bravoro.alligatorxx.PlayBilling
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.profile.other.authKey
import jp.co.bravoro.alligatorxx.modules.profile.other.confirmDialog
import jp.co.bravoro.alligatorxx.modules.profile.other.listed
import jp.co.bravoro.alligatorxx.modules.profile.other.publicKey
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.showNearList
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Buying a breeding slot: Hanako has none (accounts.json max_breeding_slot 0, so UserProfileBreedingTest's breeding
 * meets the limit); the bought slot is granted by the server, the one-time purchase is consumed, and her breeding of
 * Taro then goes past the limit and is kept.
 */
@RunWith(RobolectricTestRunner::class)
class BreedingSlotPurchaseTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aBoughtSlotLetsBreedingPassItsLimit() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")
        activity.openPayment()
        activity.openTab(R.string.title_breeding_slot, "breeding")

        // Without this call the billing flow ends as the user's cancel, as PaymentCancelTest
        // shows.
        PlayBilling.letNextPurchaseSucceed()
        activity.buy("breeding_slot_1", activity.getString(R.string.purchase))
        // A started flow with no held purchase left means that the one-time slot was bought and
        // then consumed.
        waitFramesUntil { PlayBilling.flows.isNotEmpty() && PlayBilling.purchases.isEmpty() }
        // authKey(1) is Hanako's, and her max_breeding_slot goes from 0 to 1.
        assertEquals(1, serverCall("initial/get", authKey(1)).getJSONObject("data").getInt("max_breeding_slot"))

        // Back from the payment screen to the contents screen, whose near list holds Taro.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.showNearList()
        activity.waitForText("21.8km")
        activity.node("21.8km").click()
        // Waits until the profile has loaded: the Like button, the name, and the line that holds
        // its height.
        waitFramesUntil { "Like" in activity.shownTexts() && "Taro" in activity.shownTexts() && activity.shownTexts().any { "cm / " in it } }
        activity.node("Breeding").click()
        activity.waitForText(activity.getString(R.string.confirm_breeding_description), ::waitFramesUntil)
        activity.confirmDialog()

        // Hanako's breeding list (index 1) holds only Taro's key (publicKey(0)), so the breeding
        // was kept.
        waitUntil { listed("breeding/follow", 1) == listOf(publicKey(0)) }
    }
}
