package jp.co.bravoro.alligatorxx.modules.withdrawal.api

/**
 * Body of entry/withdrawal: an integer result, 1 on success.
 */
data class WithdrawalResponse(
    val result: Int
)
