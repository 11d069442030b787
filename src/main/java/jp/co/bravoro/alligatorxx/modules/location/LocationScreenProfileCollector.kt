/*
 * Opens the user behind a tapped location through the activity's navigation host. It goes to the
 * home screen when the location's public key matches the stored user's key. Otherwise it opens the
 * profile screen, passing that key as the "public_key" argument.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.database.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class LocationScreenProfileCollector(private val activity: Activity) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        // The own profile opens the home screen instead of the profile screen
        if((value.geolocation.publicKey==User.getString("public_key")))
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_homeFragment)
        else
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_profile,bundleOf("public_key" to value.geolocation.publicKey))
    }
}
