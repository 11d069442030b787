package jp.co.bravoro.alligatorxx.modules.location_city

import android.location.Location
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.location_city.data.locations
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import kotlin.math.roundToInt
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The location setting page's area button: the city screen lists the areas, and a city (Japan, Kanto, Tokyo,
 * Shinjuku 2-chome) opens its spot set, whose first page shows who is near that city's point (location/get):
 * once its sensitive-content mask is accepted, Hanako (accounts.json), with her distance from that point. The mask lies
 * over the list on that page.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSpotSetTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aCitysSpotSetShowsWhoIsNearIt() {
        initMapsCameraUpdates()
        val activity = enterContents()
        activity.openSpotSet("Japan", "Kanto", "Tokyo", "Shinjuku_2_chome")

        activity.waitForText(activity.getString(R.string.location_sensitive_mask_button))
        // The list lies on the page under the mask (blurred), not laid beside it, off the page.
        assertFalse(activity.node(activity.getString(R.string.location_search_label)).boundsInWindow.isEmpty)
        activity.button(activity.getString(R.string.location_sensitive_mask_button)).click()
        activity.waitForText(activity.getString(R.string.accept))
        activity.button(activity.getString(R.string.accept)).click()
        val city = locations[0].items.first { it.text == "Kanto" }.items.first { it.text == "Tokyo" }.items
            .first { it.text == "Shinjuku_2_chome" }
        val hanako = server.server.accounts[1].getJSONObject("data")
        val distance = FloatArray(1)
        Location.distanceBetween(city.latitude!!, city.longitude!!, hanako.getDouble("latitude"), hanako.getDouble("longitude"), distance)
        activity.waitForText(activity.getString(R.string.unit_km, distance[0].roundToInt() / 1000.0))
    }
}
