/*
 * Collector that routes each emitted custom location by its public key. If the key equals the
 * current user's stored "public_key", it navigates home. Otherwise it opens the profile
 * destination with that key as the "public_key" argument.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation
import kotlinx.coroutines.flow.FlowCollector

internal class VisitCollector(private val fragment: CustomLocationFragment): FlowCollector<CustomLocation>
{
    override suspend fun emit(value: CustomLocation)
    {
        // The early return stops the profile navigation from also running for the user's own key.
        if (value.customLocation.publicKey == User.getString("public_key")) {
            Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_global_homeFragment)
            return
        }

        Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment)
            .navigate(
                R.id.action_global_profile,
                bundleOf("public_key" to value.customLocation.publicKey),
            )
    }
}
