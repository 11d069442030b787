package jp.co.bravoro.alligatorxx.modules.message

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.PlacesStandIn
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.TestMaps
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Config

/**
 * A place picked on the talk's map (the map moved by a drag, then "select") is sent: the server keeps it as the talk's
 * location message, and tapping the message opens the map viewer at that place.
 */
// The map's search bar needs the app's Places client, which stands in here (PlacesStandIn).
@Config(shadows = [PlacesStandIn::class], instrumentedPackages = ["com.google.android.libraries.places.api"])
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the notify tab's notification/get reaches the stub server's HTTPS end, the JDK's
class MessageLocationTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aPlacePickedOnTheMapIsSentAndOpensInTheMapViewer() {
        TestMaps.install()
        val activity = openConversationWithHanako()
        activity.openMessageOptions(R.string.post_location)
        activity.waitForText(activity.getString(R.string.select), ::waitFramesUntil)
        waitFramesUntil { TestMaps.maps.isNotEmpty() }
        TestMaps.dragMap(LatLng(35.4437, 139.6380))
        // the picker takes the place where the map comes to rest, and puts its marker there
        waitFramesUntil { TestMaps.map.markers.any { it.position == LatLng(35.4437, 139.6380) } }
        activity.node(activity.getString(R.string.select)).click()
        waitFramesUntil { activity.messageFieldGone() }
        activity.stagedSendButton().click()
        waitFramesUntil { server.server.sentAttachments() == listOf("p7k2m9x4>q8n3r5y6:place 35.4437,139.6380") }

        try {
            waitFramesUntil { !activity.messageFieldGone() && activity.nodes().any { "Map" in it.described() } }
        } catch (e: AssertionError) {
            throw AssertionError("no location message in: ${activity.shownTexts()} ${activity.nodes().flatMap { it.described() }}")
        }
        activity.nodes().last { "Map" in it.described() }.click()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFramesUntil { navController.currentDestination?.id == R.id.messageMapViewerFragment }
        val place = navController.currentBackStackEntry!!.arguments!!
        assertEquals(35.4437 to 139.6380, place.getDouble("latitude") to place.getDouble("longitude"))
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.described() = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
