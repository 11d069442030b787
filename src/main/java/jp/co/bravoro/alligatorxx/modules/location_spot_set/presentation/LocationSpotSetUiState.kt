/*
 * Screen state that holds the chosen location spot, or null when none is present.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation

import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem

data class LocationSpotSetUiState(
    val location: LocationSpotItem? = null
)
