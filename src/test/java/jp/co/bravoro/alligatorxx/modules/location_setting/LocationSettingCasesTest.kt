package jp.co.bravoro.alligatorxx.modules.location_setting

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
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
import org.robolectric.Shadows

/**
 * The location setting page's rules: the teleport (choosing it, or changing its place) asks an account without premium
 * to go premium and saves nothing; updating the current location without the location permission says that it is not
 * granted.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSettingCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun teleportAsksForPremiumAndADeniedPermissionIsShown() {
        initMapsCameraUpdates()
        val activity = enterContents()
        val taro = server.server.accounts[0].getJSONObject("data")
        activity.node(activity.getString(R.string.title_location_setting)).click()
        activity.waitForText(activity.getString(R.string.teleport))
        waitUntil { taro.has("camouflage_distance_max") }

        activity.node(activity.getString(R.string.teleport)).click()
        activity.closePremiumInduction()
        activity.node(activity.getString(R.string.change_location)).click()
        activity.closePremiumInduction()
        assertEquals(LocationFeature.NORMAL.locationFeature, taro.getInt("location_feature"))
        assertTrue(activity.isChosen(R.string.current_location))
        assertFalse(activity.isChosen(R.string.teleport))

        activity.node(activity.getString(R.string.current_location_force_update)).click()
        waitUntil { Shadows.shadowOf(activity).lastRequestedPermission != null }
        val request = Shadows.shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        activity.waitForText(activity.getString(R.string.disable_location_permission))
    }

    /** Waits for the premium induction and closes it (its cancel, the dialog's: the last node of that text). */
    private fun MainActivity.closePremiumInduction() {
        val induction = getString(R.string.remove_ads_description)
        waitForText(induction)
        nodes().last { getString(R.string.cancel) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.click()
        waitUntil { induction !in shownTexts() }
    }
}
