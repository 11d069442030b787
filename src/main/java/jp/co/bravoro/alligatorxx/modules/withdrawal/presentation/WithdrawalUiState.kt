package jp.co.bravoro.alligatorxx.modules.withdrawal.presentation

/**
 * The confirm dialog shows while showConfirm is true; isLoading blocks a second request.
 */
data class WithdrawalUiState(
    val isLoading: Boolean = false,
    val showConfirm: Boolean = false,
)
