/*
 * Holds whether the sensitive-content mask and its accept prompt are shown.
 */
package jp.co.bravoro.alligatorxx.modules.location

data class LocationSensitiveMaskUiState(
    val showSensitiveMask: Boolean = false,
    val shouldShowAccept: Boolean = false
)
