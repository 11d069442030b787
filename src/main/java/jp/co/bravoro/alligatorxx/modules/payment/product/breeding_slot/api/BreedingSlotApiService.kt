/*
 * Wraps the API call so callers get the parsed body, or null for a non-2xx response or an
 * ApiException.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class BreedingSlotApiService @Inject constructor(
    private val breedingSlotApi: BreedingSlotApi
) {
    /**
     * Other exception types still propagate, and a null body also returns null.
     */
    suspend fun get(): BreedingSlotApiProductGetResponse?{
        try {
            val response = breedingSlotApi.get()
            if (response.isSuccessful) {
                return response.body()
            }else{
                return null
            }
        } catch (e: ApiException) {
            return null
        }
    }
}
