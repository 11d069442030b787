/*
 * Declares a Retrofit call that form-posts three string fields to billings/ok. It returns the
 * whole Response, so callers can check the HTTP status before reading the body.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import jp.co.bravoro.alligatorxx.modules.payment.api.ProductPurchasedResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentApi {
    @FormUrlEncoded
    @POST("billings/ok")
    suspend fun purchased(
        @Field("original") purchases: String,
        @Field("purchases") purchasesJson: String,
        @Field("signatures") signaturesJson: String
    ): Response<ProductPurchasedResponse>
}
