/*
 * Loads breeding slot products from the API service and, when the response result equals 1, saves
 * its maximum slot count in the repository before returning the products.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain

import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api.BreedingSlotApiService
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api.BreedingSlotProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FetchBreedingSlotProductsUseCase @Inject constructor(
    private val breedingSlotApiService: BreedingSlotApiService,
    val breedingSlotRepository: BreedingSlotRepository
) {
    suspend operator fun invoke(): List<BreedingSlotProduct> {
        // A null response yields an empty list and leaves the stored count unchanged.
        val response = breedingSlotApiService.get() ?: return listOf()

        if (response.result == 1) {
            // The repository write runs on the IO dispatcher; the products are returned whatever
            // the result code.
            withContext(Dispatchers.IO) {
                breedingSlotRepository.setCount(response.maxBreedingSlot)
            }
        }
        return response.products
    }
}
