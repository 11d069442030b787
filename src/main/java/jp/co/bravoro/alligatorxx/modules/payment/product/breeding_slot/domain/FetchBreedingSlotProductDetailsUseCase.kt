/*
 * Asks the billing manager for store details of the breeding slot products on sale, querying each
 * one as an in-app product.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain

import com.android.billingclient.api.ProductDetails
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ProductType
import jp.co.bravoro.alligatorxx.modules.payment.data.QueryProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api.BreedingSlotProduct
import javax.inject.Inject

class FetchBreedingSlotProductDetailsUseCase @Inject constructor(
    private val billingManager: BillingManager,
    ) {
    suspend operator fun invoke(salesProducts: List<BreedingSlotProduct>): List<ProductDetails> {
        // Builds one QueryProduct per sale item; an empty sale list returns early without calling
        // the billing manager.
        val productDetails =
            salesProducts.map { QueryProduct(it.productId, ProductType.INAPP) }.takeIf { it.isNotEmpty() } ?: return emptyList()
        // A null result becomes an empty list, so callers never receive null.
        return billingManager.getProductDetails(productDetails) ?: emptyList()
    }
}
