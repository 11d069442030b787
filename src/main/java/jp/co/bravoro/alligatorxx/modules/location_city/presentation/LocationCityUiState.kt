/*
 * Holds the location-city screen state: the selected spot, if any, and the spot items to list
 * under it.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.presentation

import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem

data class LocationCityUiState(
    val location: LocationSpotItem?,
    val locations: List<LocationSpotItem> = listOf(),
)
