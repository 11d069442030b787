package jp.co.bravoro.alligatorxx.modules.shadow

import androidx.navigation.findNavController
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.PlacesStandIn
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.TestMaps
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.serverCall
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A shadow moved on its map (the shadow setting's change button, the map dragged, "move here"): the server keeps the
 * new position (shadow/update; a later shadow/get answers it), and the shadow setting's map puts the shadow there.
 */
// The map's search bar needs the app's Places client, which stands in here (PlacesStandIn).
@Config(shadows = [PlacesStandIn::class], instrumentedPackages = ["com.google.android.libraries.places.api"])
@RunWith(RobolectricTestRunner::class)
class ShadowMapTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aShadowMovedOnTheMapIsSaved() {
        TestMaps.install()
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_menu_shadow_label)
        val shadow = activity.getString(R.string.shadow)
        activity.waitForText(shadow + 1)
        val maps = TestMaps.maps.size
        activity.node(activity.getString(R.string.change)).click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.shadowSettingMapFragment && TestMaps.maps.size > maps }
        // the map's first fit on the shadow comes to rest
        repeat(5) { waitFramesUntil { true } }
        val place = LatLng(35.6595, 139.7005)
        TestMaps.dragMap(place)
        // the shadow's marker follows the place where the map comes to rest
        waitFramesUntil { TestMaps.map.markers.any { !it.removed && it.title == shadow + 1 && it.position == place } }
        activity.node(activity.getString(R.string.move_here)).click()

        waitFramesUntil { navController.currentDestination?.id == R.id.shadowSettingFragment }
        val authKey = server.server.accounts[0].getJSONObject("data").getString("auth_key")
        waitFramesUntil {
            val kept = serverCall("shadow/get", "auth_key=$authKey").getJSONArray("data").getJSONObject(0)
            kept.getInt("number") == 1 && LatLng(kept.getDouble("latitude"), kept.getDouble("longitude")) == place
        }
        waitFramesUntil { TestMaps.map.markers.any { !it.removed && it.title == shadow + 1 && it.position == place } }
    }
}
