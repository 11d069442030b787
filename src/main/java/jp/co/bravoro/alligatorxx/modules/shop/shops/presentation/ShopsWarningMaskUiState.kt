/*
 * Holds whether the shops warning mask is shown, hidden by default.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

data class ShopsWarningMaskUiState(val isVisible: Boolean = false)
