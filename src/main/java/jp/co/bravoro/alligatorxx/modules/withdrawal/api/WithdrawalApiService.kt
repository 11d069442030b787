package jp.co.bravoro.alligatorxx.modules.withdrawal.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class WithdrawalApiService @Inject constructor(
    private val api: WithdrawalApi
) {
    /**
     * Returns null on a non-2xx status, an empty body or any ApiException.
     */
    suspend fun withdrawal(): WithdrawalResponse? {
        return try {
            val response = api.withdrawal()
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException) {
            null
        }
    }
}
