/*
 * Turns location updates into coroutine emissions: each result pushes at most one location into
 * the producer scope's channel.
 */
package jp.co.bravoro.alligatorxx.modules.main

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/** Forwards the latest location of each result into the callback flow. */
class MainActivityLocationCallback internal constructor(
    private val scope: ProducerScope<in Location>
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // A result with no last location is dropped and nothing is sent.
        val lastLocation = locationResult.lastLocation ?: return
        // trySend never suspends; if the channel is closed or full, the location is lost.
        scope.trySend(lastLocation)
    }
}
