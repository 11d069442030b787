/*
 * Looks up Play Billing details for the given sales products by querying each productId as a
 * subscription through BillingManager.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain

import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ProductType
import jp.co.bravoro.alligatorxx.modules.payment.data.QueryProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowProduct

class FetchShadowProductDetailsUseCase @Inject constructor(
    private val billingManager: BillingManager,
) {
    suspend operator fun invoke(salesProducts: List<ShadowProduct>): List<ProductDetails> {
        return salesProducts.map {
            QueryProduct(it.productId, ProductType.SUBS)
        }.let {
            // An empty query list skips the billing call, and a null result from BillingManager
            // also becomes an empty list.
            if (it.isEmpty())
                listOf()
            else
                billingManager.getProductDetails(it)
        } ?: listOf()
    }
}
