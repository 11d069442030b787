/*
 * Starts the activity's location updates whenever the location service view model emits true;
 * false does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.main

import kotlinx.coroutines.flow.FlowCollector

class LocationUpdatesCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        activity.startUpdateLocation()
    }
}
