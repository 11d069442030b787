/*
 * Fetches the premium product list from the server, and a null response yields an empty list. When
 * result equals 1, premiumLimitAt is stored through PremiumRepository on the IO dispatcher, and
 * the call waits for that to finish. The products are returned whatever the result value.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.api.PremiumApiService
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.api.PremiumProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPremiumProductsUseCase @Inject constructor(
    private val premiumApiService: PremiumApiService,
    private val premiumRepository: PremiumRepository
) {

    suspend operator fun invoke(): List<PremiumProduct> {
        val response = premiumApiService.get() ?: return emptyList()
        if (response.result == 1)
            withContext(Dispatchers.IO) {
                premiumRepository.setPremiumLimit(response.premiumLimitAt)
            }
        return response.products

    }
}
