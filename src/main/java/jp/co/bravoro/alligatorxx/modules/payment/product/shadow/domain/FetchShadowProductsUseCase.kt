/*
 * Fetches shadow products from the API. When the result is 1, it first upserts every returned
 * shadow into the repository by number.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowApiService
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowProduct
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository

class FetchShadowProductsUseCase @Inject constructor(
    private val shadowApiService: ShadowApiService,
    private val shadowRepository: ShadowRepository
) {
    suspend operator fun invoke(): List<ShadowProduct> {
        // A null response returns an empty list and writes nothing to the repository.
        val response = shadowApiService.get() ?: return listOf()
        // Any other result skips syncing but still returns the products.
        if (response.result != 1) return response.products

        response.shadows.forEach {
            val shadow = shadowRepository.find(it.number)
            // An existing shadow keeps its other fields and only these four values are replaced.
            // An unknown number gets a new Shadow instead.
            if (shadow != null) shadowRepository.save(shadow.copy(
                latitude = it.latitude,
                longitude = it.longitude,
                viewRange = it.viewRange,
                limitDate = it.limitDate,
            ))
            else shadowRepository.save(Shadow(
                number = it.number,
                latitude = it.latitude,
                longitude = it.longitude,
                viewRange = it.viewRange,
                limitDate = it.limitDate,
            ))
        }
        return response.products
    }
}
