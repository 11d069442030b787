/*
 * Retrofit declaration of one suspending POST call that fetches the breeding slot products.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api

import retrofit2.Response
import retrofit2.http.POST

interface BreedingSlotApi {
    @POST("breeding/getproducts")
    suspend fun get(): Response<BreedingSlotApiProductGetResponse>
}
