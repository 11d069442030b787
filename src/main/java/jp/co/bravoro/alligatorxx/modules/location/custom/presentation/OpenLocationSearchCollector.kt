/*
 * Flow collector that, on each Boolean emission, navigates the activity's nav host to the location
 * search destination. It passes the latitude and longitude fixed at construction as bundle
 * arguments.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class OpenLocationSearchCollector(
    private val fragment: CustomLocationFragment,
    private val latitude: Double,
    private val longitude: Double,
) : FlowCollector<Boolean> {
    /**
     * The emitted value is not read, so true and false both navigate.
     */
    override suspend fun emit(value: Boolean) {
        Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment)
            .navigate(
                R.id.action_global_locationSearchFragment,
                bundleOf(
                    "latitude" to latitude,
                    "longitude" to longitude,
                ),
            )
    }
}
