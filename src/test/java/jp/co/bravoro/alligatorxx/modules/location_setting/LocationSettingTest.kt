package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The locations tab's location setting page, reached by its tab from the contents screen: the account's location
 * feature as the server gave it at login (the current location), and the camouflage, once chosen, saved on the server
 * (location/update) and shown as the server answers it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSettingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun choosingTheCamouflageSavesItOnTheServer() {
        initMapsCameraUpdates()
        val activity = enterContents()
        val taro = server.server.accounts[0].getJSONObject("data")
        activity.node(activity.getString(R.string.title_location_setting)).click()
        activity.waitForText(activity.getString(R.string.camouflage))
        // The page saves what it holds once it opens (its teleport result's first value): the server gets it.
        waitUntil { taro.has("camouflage_distance_max") }
        assertTrue(activity.isChosen(R.string.current_location))

        activity.node(activity.getString(R.string.camouflage)).click()
        waitUntil { taro.getInt("location_feature") == LocationFeature.CAMOUFLAGE.locationFeature }
        waitUntil { activity.isChosen(R.string.camouflage) && !activity.isChosen(R.string.current_location) }
        assertEquals(3000.0, taro.getDouble("camouflage_distance_max"), 0.0)
    }
}

/** Whether the page's option of that title is the chosen one. */
internal fun MainActivity.isChosen(title: Int) = node(getString(title)).config.getOrNull(SemanticsProperties.Selected) == true
