/*
 * Hands out paged location lists for given coordinates and relays list-row clicks to the screen as
 * LiveData events. getLocationPager only forwards to LocationRepository. Each set method wraps its
 * argument in a LiveDataEvent and stores it, and the matching read-only property exposes that same
 * LiveData, held in the companion object.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.database.location.Location

class LocationModel @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    fun getLocationPager(latLng: LatLng, ): Pager<Int, Location> {
        return locationRepository.getLocationPager(latLng,)
    }

    // The view-based list's rows (LocationFragment's item view models) report their clicks here,
    // once each; every LocationModel shares them, as the rows and the fragment get theirs from
    // different components.
    val visitUser: LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.User>> get() = _visitUser
    val visitEvent: LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.EventBanner>> get() = _visitEvent
    val openLocationBanner: LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner>> get() = _openLocationBanner
    val confirmCloseLocationBanner: LiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner>> get() = _confirmCloseLocationBanner

    /**
     * Assigning value is LiveData's setValue, so every setter must run on the main thread. The
     * full Location.User path is needed because the short name Location refers to the imported
     * database entity.
     */
    fun setVisitUser(user: jp.co.bravoro.alligatorxx.modules.location.Location.User) {
        _visitUser.value = LiveDataEvent(user)
    }

    fun setVisitEvent(eventBanner: jp.co.bravoro.alligatorxx.modules.location.Location.EventBanner) {
        _visitEvent.value = LiveDataEvent(eventBanner)
    }

    fun setOpenLocationBanner(locationBanner: jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner) {
        _openLocationBanner.value = LiveDataEvent(locationBanner)
    }

    fun setConfirmCloseLocationBanner(locationBanner: jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner) {
        _confirmCloseLocationBanner.value = LiveDataEvent(locationBanner)
    }

    /**
     * These static holders live for the whole process, so the last event of each kind stays stored
     * and a newly started observer receives it straight away.
     */
    private companion object {
        val _visitUser = MutableLiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.User>>()
        val _visitEvent = MutableLiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.EventBanner>>()
        val _openLocationBanner = MutableLiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner>>()
        val _confirmCloseLocationBanner = MutableLiveData<LiveDataEvent<jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner>>()
    }
}
