package jp.co.bravoro.alligatorxx.modules.withdrawal.api

import retrofit2.Response
import retrofit2.http.POST

interface WithdrawalApi {
    /**
     * 退会: the auth key goes with every request through the shared client.
     */
    @POST("entry/withdrawal")
    suspend fun withdrawal(): Response<WithdrawalResponse>
}
