package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot

/**
 * Navigation for the howling spot screen; the activity must host nav_host_fragment.
 */
object HowlingSpotNavigator {
    /**
     * Goes to the home screen.
     */
    fun startActivity(activity: Activity, home: Unit) {
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_homeFragment)
    }

    /**
     * Opens the profile of the spot's user, passed as "public_key".
     */
    fun startActivity(activity: Activity, howlingSpot: HowlingSpot) {
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_profile, bundleOf("public_key" to howlingSpot.data.publicKey))
    }
}
