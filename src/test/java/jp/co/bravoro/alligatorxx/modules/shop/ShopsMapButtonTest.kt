/*
 * Logs in and opens the shops tab past its warning. It then taps the banner, found by its content
 * description, and passes once the nav host's current destination is the shops map fragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shops tab's "explore the map" banner opens the shops map (its action from the contents screen). */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ShopsMapButtonTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun exploreTheMapOpensTheShopsMap() {
        val activity = enterContents()
        activity.node("お店").click()
        waitUntil { activity.getString(R.string.agree_and_watch) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree_and_watch)).click()
        // A shop shown means the tab has loaded past its warning.
        activity.waitForText("Bar Moonlight")

        // Map camera updates are set up before the tap that leads to a map screen.
        initMapsCameraUpdates()
        activity.nodeDescribed("explore the map banner").click()
        // Only the destination is checked, not what the map shows.
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.mappedShopFragment }
    }
}
