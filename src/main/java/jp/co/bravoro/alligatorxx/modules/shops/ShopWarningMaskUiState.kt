/*
 * Immutable UI state made of two flags, both false by default.
 */
package jp.co.bravoro.alligatorxx.modules.shops

data class ShopWarningMaskUiState(
    val showWarningMask: Boolean = false,
    val visibleCaution: Boolean = false
)
