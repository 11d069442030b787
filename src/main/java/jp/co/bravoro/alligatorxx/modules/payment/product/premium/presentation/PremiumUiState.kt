/*
 * Holds the premium screen's state as immutable values. Every flag starts false, the product list
 * starts empty and limitDate starts null, so a fresh instance stands for nothing loaded yet.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumProduct
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Callers change this state through copy. Selected defaults to zero, which points at no product
 * while the list is still empty.
 */
data class PremiumUiState(
    val isLoading: Boolean = false,
    val isServiceUnavailable: Boolean = false,
    val isServiceDisconnected: Boolean = false,
    val isRefreshing:Boolean = false,
    val isPremium: Boolean = false,
    val limitDate: DateObject? = null,
    val products: List<PremiumProduct> = emptyList(),
    val selected: Int = 0,
    val showDescriptions: Boolean = false,
    val showPurchaseWarning: Boolean=false,
    val debugMode: Boolean = false,
)
