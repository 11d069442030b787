/*
 * Screen state for a startup ad: the ad, a countdown starting at 2, and two flags defaulting to
 * false.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

data class StartupAdvertisementUiState(
    val startupAdvertisement: StartupAdvertisement = StartupAdvertisement(),
    val countDown: Int = 2,
    val showInductionPremium: Boolean = false,
    val showConfirmHide: Boolean = false
)
