/*
 * Immutable flags for which startup prompts are visible; every flag defaults to false, so the
 * no-argument instance shows none, and changes are made with copy.
 */
package jp.co.bravoro.alligatorxx.modules.startup

data class StartupFlowUiState(
    val showTermsOfService: Boolean = false,
    val fineLocationRationale: Boolean = false,
    val coarseLocationRationale: Boolean = false,
    val showLocationPermissionInduction: Boolean = false,
    val pushNotificationRationale: Boolean = false,
    val showPushNotificationPermissionInduction: Boolean = false,
    val showInformation: Boolean = false,
    val showAdvertisement: Boolean = false,
)
