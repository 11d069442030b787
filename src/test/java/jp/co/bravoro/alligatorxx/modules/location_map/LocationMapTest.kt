package jp.co.bravoro.alligatorxx.modules.location_map

import android.location.Location
import androidx.navigation.findNavController
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.PlacesStandIn
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.TestMaps
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.modules.location_city.button
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The location setting page's map: a place picked on it (the map dragged, then "select") opens its spot set, whose
 * first page shows who is near that place (location/get at the picked point): Hanako, with her distance from it.
 */
// The map's search bar needs the app's Places client, which stands in here (PlacesStandIn).
@Config(shadows = [PlacesStandIn::class], instrumentedPackages = ["com.google.android.libraries.places.api"])
@RunWith(RobolectricTestRunner::class)
class LocationMapTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPlacePickedOnTheMapOpensItsSpotSet() {
        TestMaps.install()
        val activity = enterContents()
        activity.node(activity.getString(R.string.title_location_setting)).click()
        activity.waitForText(activity.getString(R.string.description_setting_location_not_move))
        val maps = TestMaps.maps.size
        activity.button(activity.getString(R.string.location_map_view)).click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.locationMapFragment && TestMaps.maps.size > maps }
        // the map's move to the user's place comes to rest
        repeat(5) { waitFramesUntil { true } }
        val place = LatLng(35.6938, 139.7034)
        TestMaps.dragMap(place)
        // the map's marker follows the place where the map comes to rest
        waitFramesUntil { TestMaps.map.markers.any { !it.removed && it.position == place } }
        activity.node("選択").click()

        waitFramesUntil { navController.currentDestination?.id == R.id.locationSpotSetFragment }
        val location = navController.currentBackStackEntry!!.arguments!!.getParcelable<LocationSpotItem>("location")!!
        assertEquals(place.latitude to place.longitude, location.latitude to location.longitude)
        activity.waitForText(activity.getString(R.string.location_sensitive_mask_button))
        activity.button(activity.getString(R.string.location_sensitive_mask_button)).click()
        activity.waitForText(activity.getString(R.string.accept))
        activity.button(activity.getString(R.string.accept)).click()
        val hanako = server.server.accounts[1].getJSONObject("data")
        val distance = FloatArray(1)
        Location.distanceBetween(place.latitude, place.longitude, hanako.getDouble("latitude"), hanako.getDouble("longitude"), distance)
        activity.waitForText(activity.getString(R.string.unit_km, distance[0].roundToInt() / 1000.0))
    }
}
