/*
 * Immutable state for the shops screen, holding one flag, hasCoupon, which starts false.
 */
package jp.co.bravoro.alligatorxx.modules.shops

data class ShopsUiState (
    val hasCoupon : Boolean = false
)
