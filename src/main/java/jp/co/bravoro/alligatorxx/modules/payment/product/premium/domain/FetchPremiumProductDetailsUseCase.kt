/*
 * Looks up Play Billing subscription details for the products the server offers for sale. Each
 * product id becomes a SUBS query. An empty input returns an empty list without contacting
 * BillingManager, and a null result from getProductDetails is also turned into an empty list.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain

import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ProductType
import jp.co.bravoro.alligatorxx.modules.payment.data.QueryProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.api.PremiumProduct

class FetchPremiumProductDetailsUseCase @Inject constructor(
    private val billingManager: BillingManager
) {

    suspend operator fun invoke(
        salesProducts: List<PremiumProduct>
    ): List<ProductDetails> {
        val queryProducts = salesProducts.map {
            QueryProduct(it.productId, ProductType.SUBS)
        }

        return if (queryProducts.isEmpty()) {
            emptyList()
        } else {
            billingManager.getProductDetails(queryProducts) ?: emptyList()
        }
    }
}
