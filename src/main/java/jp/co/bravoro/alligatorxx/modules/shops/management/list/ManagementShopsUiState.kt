/*
 * Holds two flags for showing the disclaimer and the shop terms, both false by default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

data class ManagementShopsUiState(
    val shouldShowDisclaimer: Boolean = false,
    val shouldShowTermsOfShop: Boolean = false
)
