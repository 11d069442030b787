/*
 * Immutable snapshot of a breeding-slot product screen, holding loading, refresh and
 * service-availability flags, a maximum slot count, the product list with a selection, and display
 * toggles.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotProduct

/**
 * Every field has a default, so a no-argument call gives a state that is not loading and has no
 * products.
 */
data class BreedingSlotUiState(
    val isLoading: Boolean = false,
    val isServiceUnavailable: Boolean = false,
    val isServiceDisconnected: Boolean = false,
    val isRefreshing: Boolean = false,
    val maxBreedingSlot: Int = 0,
    val products: List<BreedingSlotProduct> = emptyList(),
    val selected: Int = 0,
    val showDescriptions: Boolean = false,
    val debugMode: Boolean = false,

    )
