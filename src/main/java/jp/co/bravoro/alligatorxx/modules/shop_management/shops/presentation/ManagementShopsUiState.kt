/*
 * Holds visibility flags for two overlays, both hidden by default.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

data class ManagementShopsUiState(
    val isDisclaimerVisible: Boolean = false,
    val isTermsOfShopVisible: Boolean = false,
)
