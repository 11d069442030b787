/*
 * Pairs an integer result code with a returned `Location` value.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

data class LocationUpdateResponse(
    val result: Int,
    val location: Location,
)
