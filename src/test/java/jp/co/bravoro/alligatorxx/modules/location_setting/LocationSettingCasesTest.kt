package jp.co.bravoro.alligatorxx.modules.location_setting

import android.Manifest
import android.location.Location
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ShadowLocationServices
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.answerPermissionRequest
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/**
 * The location setting page's rules: the teleport (choosing it, or changing its place) asks an account without premium
 * to go premium and saves nothing; updating the current location without the location permission says that it is not
 * granted, and with it sends the device's location (the fused location provider's last fix) to the server.
 */
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
@RunWith(RobolectricTestRunner::class)
class LocationSettingCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun teleportAsksForPremiumAndTheCurrentLocationNeedsThePermission() {
        initMapsCameraUpdates()
        ShadowLocationServices.location = Location("fused").apply { latitude = 35.6938; longitude = 139.7034 }
        val activity = enterContents()
        val taro = server.server.accounts[0].getJSONObject("data")
        activity.node(activity.getString(R.string.title_location_setting)).click()
        activity.waitForText(activity.getString(R.string.teleport))
        waitUntil { taro.has("camouflage_distance_max") }
        val held = taro.getDouble("current_latitude")

        activity.node(activity.getString(R.string.teleport)).click()
        activity.closePremiumInduction()
        activity.node(activity.getString(R.string.change_location)).click()
        activity.closePremiumInduction()
        assertEquals(LocationFeature.NORMAL.locationFeature, taro.getInt("location_feature"))
        assertTrue(activity.isChosen(R.string.current_location))
        assertFalse(activity.isChosen(R.string.teleport))

        activity.node(activity.getString(R.string.current_location_force_update)).click()
        activity.answerPermissionRequest(grant = false)
        activity.waitForText(activity.getString(R.string.disable_location_permission))
        assertEquals(held, taro.getDouble("current_latitude"), 0.0)

        Shadows.shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.node(activity.getString(R.string.current_location_force_update)).click()
        waitUntil { taro.getDouble("current_latitude") == 35.6938 }
        assertEquals(139.7034, taro.getDouble("current_longitude"), 0.0)
    }

    /** Waits for the premium induction and closes it (its cancel, the dialog's: the last node of that text). */
    private fun MainActivity.closePremiumInduction() {
        val induction = getString(R.string.remove_ads_description)
        waitForText(induction)
        nodes().last { getString(R.string.cancel) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.click()
        waitUntil { induction !in shownTexts() }
    }
}
