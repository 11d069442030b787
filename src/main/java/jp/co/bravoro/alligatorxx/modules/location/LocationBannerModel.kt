/*
 * Injected pass-through that forwards banner loading and closing to LocationBannerRepository.
 */
package jp.co.bravoro.alligatorxx.modules.location

import javax.inject.Inject

class LocationBannerModel @Inject constructor(

    private val locationBannerRepository: LocationBannerRepository,

) {

    suspend fun get(): List<LocationBanner> {
        return locationBannerRepository.get()
    }

    /**
     * Unlike get, this does not suspend.
     */
    fun close(locationBanner: LocationBanner) {
        locationBannerRepository.delete(locationBanner)
    }
}
