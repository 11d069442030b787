/*
 * Holds the payment screen's tab page and its service, loading and purchasing flags.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

data class PaymentUiState(
    val page: Int = 0,
    val isServiceUnavailable: Boolean = false,
    val isLoading: Boolean = false,
    val isPurchasing: Boolean = false,
)
