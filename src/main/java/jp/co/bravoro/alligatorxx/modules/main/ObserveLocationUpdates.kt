/*
 * Suspends the caller while passing each startUpdateLocation value to LocationUpdatesCollector.
 */
package jp.co.bravoro.alligatorxx.modules.main

suspend fun MainActivity.observeLocationUpdates() {
    locationServiceViewModel.startUpdateLocation.collect(LocationUpdatesCollector(this))
}
