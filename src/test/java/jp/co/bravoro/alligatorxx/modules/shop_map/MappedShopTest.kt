package jp.co.bravoro.alligatorxx.modules.shop_map

import androidx.navigation.findNavController
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.TestMaps
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shops map (the shops tab's map button): the shops within the map's visible region show as cards and markers;
 * the map moved to another place and its search area refreshed asks the server again; a card opens its shop.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class MappedShopTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun shopsInTheVisibleRegionShowAndACardOpensItsShop() {
        TestMaps.install()
        val activity = enterContents()
        activity.node("お店").click()
        waitUntil { activity.getString(R.string.agree_and_watch) in activity.shownTexts() }
        activity.node(activity.getString(R.string.agree_and_watch)).click()
        activity.waitForText(activity.getString(R.string.explore_the_map))
        activity.node(activity.getString(R.string.explore_the_map)).click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.mappedShopFragment && TestMaps.maps.isNotEmpty() }
        // the map opens at the user's place (in Yokohama, far from the shops in Tokyo): no shop within it
        waitFramesUntil { true }
        assertFalse("Bar Moonlight" in activity.shownTexts())

        TestMaps.dragMap(LatLng(35.6909, 139.7048))
        activity.waitForText(activity.getString(R.string.refresh_map), ::waitFramesUntil)
        activity.node(activity.getString(R.string.refresh_map)).click()
        activity.waitForText("Bar Moonlight", ::waitFramesUntil)
        assertFalse("Kitchen Sakura" in activity.shownTexts())
        assertEquals(listOf(LatLng(35.6909, 139.7048)), TestMaps.map.markers.filterNot { it.removed }.map { it.position })

        activity.node("Bar Moonlight").click()
        waitFramesUntil { navController.currentDestination?.id == R.id.shopFragment }
        assertEquals(1, navController.currentBackStackEntry!!.arguments!!.getInt("shop_id"))
    }
}
