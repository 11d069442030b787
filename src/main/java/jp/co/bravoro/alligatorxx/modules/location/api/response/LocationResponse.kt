package jp.co.bravoro.alligatorxx.modules.location.api.response

/**
 * Top-level body of location/get, whose data array holds the returned users.
 */
data class LocationResponse(
    var data: List<Geolocation>
)
