package jp.co.bravoro.alligatorxx.modules.location

import androidx.paging.Pager
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.location.Location

class LocationModel @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    /**
     * Returns the repository's pager of locations for latLng, keyed by Int.
     */
    fun getLocationPager(latLng: LatLng, ): Pager<Int, Location> {
        return locationRepository.getLocationPager(latLng,)
    }
}
