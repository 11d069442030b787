package jp.co.bravoro.alligatorxx.modules.shop

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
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
        // room-paging 2.8.4 ignores a table change that lands before a paged list's first read is done (its
        // LimitOffsetPagingSource invalidates only once that read is complete), and a remote mediator's write lands that
        // early only when the server answers at once: over a network, as on a device, the answer comes later.
        server.server.latency = { path -> if (path.startsWith("shops/")) 300L else 0L }
        val activity = enterContents()
        activity.node("お店").click()
        waitUntil { activity.getString(R.string.agree_and_watch) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree_and_watch)).click()
        activity.waitForText(restaurantPromotion)

        // Only shops with coupons.
        tapLater { activity.node(activity.getString(R.string.shop_coupon_available)).click() }
        activity.waitForList(shown = listOf(barPromotion, massagePromotion), hidden = listOf(restaurantPromotion))

        tapLater { activity.categoryButton("マッサージ").click() }
        activity.waitForList(shown = listOf(massagePromotion), hidden = listOf(barPromotion))

        // Restaurants with coupons: none.
        tapLater { activity.categoryButton("マッサージ").click() }
        activity.waitForList(shown = listOf(barPromotion, massagePromotion), hidden = emptyList())
        tapLater { activity.categoryButton("飲食店").click() }
        activity.waitForList(shown = listOf(activity.getString(R.string.empty_text)), hidden = listOf(massagePromotion, restaurantPromotion))
    }

    /** Waits until the list shows [shown] and none of [hidden]; when it doesn't, says what it shows. */
    private fun MainActivity.waitForList(shown: List<String>, hidden: List<String>) = try {
        waitUntil { shownTexts().let { texts -> texts.containsAll(shown) && hidden.none { it in texts } } }
    } catch (e: AssertionError) {
        throw AssertionError("not $shown without $hidden: ${shownTexts()}")
    }

    /** A category's filter button (a shop's own item shows its categories too), once the screen shows it. */
    private fun MainActivity.categoryButton(name: String): SemanticsNode {
        fun button() = nodes().firstOrNull {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == listOf(name)
        }
        try {
            waitUntil { button() != null }
        } catch (e: AssertionError) {
            throw AssertionError("no $name button in: ${shownTexts()}")
        }
        return button()!!
    }

    /** Taps within 500 ms of the last accepted tap are ignored by the screen: a tap a while later. */
    private fun tapLater(tap: () -> Unit) {
        Thread.sleep(600)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        tap()
    }
}
