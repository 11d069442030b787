/*
 * Declares a Retrofit POST to shadow/getproducts, with its body parsed into
 * ShadowProductGetResponse.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api

import retrofit2.Response
import retrofit2.http.POST

interface ShadowApi {
    @POST("shadow/getproducts")
    suspend fun get(): Response<ShadowProductGetResponse>
}
