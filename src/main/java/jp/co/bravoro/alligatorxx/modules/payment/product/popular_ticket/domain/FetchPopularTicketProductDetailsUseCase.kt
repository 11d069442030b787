/*
 * Looks up Play Billing product details for the popular ticket products on sale by querying each
 * product id as an in-app item through the billing manager.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain

import com.android.billingclient.api.ProductDetails

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ProductType
import jp.co.bravoro.alligatorxx.modules.payment.data.QueryProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketProduct

class FetchPopularTicketProductDetailsUseCase @Inject constructor(
    private val billingManager: BillingManager
) {
    suspend operator fun invoke(salesProducts: List<PopularTicketProduct>): List<ProductDetails> {
        // Each sales product becomes one INAPP query keyed only by its id, in input order.
        val queryProductList = salesProducts.map {
            QueryProduct(
                it.productId,
                ProductType.INAPP
            )
        }

        // An empty list skips the billing call, and a null billing result also yields an empty
        // list, so callers never receive null.
        return if (queryProductList.isEmpty()) {
            emptyList()
        } else {
            billingManager.getProductDetails(queryProductList) ?: emptyList()
        }
    }
}
