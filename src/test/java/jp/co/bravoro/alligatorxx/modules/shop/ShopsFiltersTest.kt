package jp.co.bravoro.alligatorxx.modules.shop

import java.util.concurrent.TimeUnit
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The shops list's filters, each sent to the server and applied there (jobsshop.json): the coupon filter keeps the
 * shops that have coupons, a category narrows them further, and when no shop is left the list says it is empty.
 */
// A tall screen, so that the whole list is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ShopsFiltersTest {
    @get:Rule
    val server = StubServerRule()

    private val restaurantPromotion = "Seasonal lunch plates."
    private val barPromotion = "Happy hour every night until nine."
    private val massagePromotion = "Sixty minute course with a welcome tea."

    @Test
    fun couponAndCategoryFiltersNarrowTheListUntilItIsEmpty() {
        val activity = enterContents()
        activity.node("お店").click()
        waitUntil { activity.getString(R.string.agree_and_watch) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree_and_watch)).click()
        activity.waitForText(restaurantPromotion)

        // Only shops with coupons.
        tapLater { activity.node(activity.getString(R.string.shop_coupon_available)).click() }
        waitUntil { activity.shownTexts().let { restaurantPromotion !in it && barPromotion in it && massagePromotion in it } }

        tapLater { activity.node("マッサージ").click() }
        waitUntil { activity.shownTexts().let { barPromotion !in it && massagePromotion in it } }

        // Restaurants with coupons: none.
        tapLater { activity.node("マッサージ").click() }
        waitUntil { activity.shownTexts().let { barPromotion in it && massagePromotion in it } }
        tapLater { activity.node("飲食店").click() }
        activity.waitForText(activity.getString(R.string.empty_text))
        assertFalse(massagePromotion in activity.shownTexts())
        assertFalse(restaurantPromotion in activity.shownTexts())
    }

    /** Taps within 500 ms of the last accepted tap are ignored by the screen: a tap a while later. */
    private fun tapLater(tap: () -> Unit) {
        Thread.sleep(600)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        tap()
    }
}
