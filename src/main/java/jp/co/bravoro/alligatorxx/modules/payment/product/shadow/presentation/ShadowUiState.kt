/*
 * Immutable screen state that holds loading and service flags, the fetched products and shadows,
 * and the current selection.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow

/**
 * Every field has a default, so ShadowUiState() gives a state that is not loading and has empty
 * lists.
 */
data class ShadowUiState(
    val isLoading: Boolean = false,
    val isServiceUnavailable: Boolean = false,
    val isServiceDisconnected: Boolean = false,
    val isRefreshing: Boolean = false,
    val products: List<ShadowProduct> = listOf(),
    val shadows: List<Shadow> = listOf(),
    val selected: Int = 0,
    val showDescriptions: Boolean = false,
    val debugMode: Boolean = false,
)
