/*
 * Retrofit endpoint that POSTs to fetch premium products and their status.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.api

import retrofit2.Response
import retrofit2.http.POST

interface PremiumApi {
    @POST("premium/getproducts")
    suspend fun get(): Response<PremiumProductGetResponse>
}
