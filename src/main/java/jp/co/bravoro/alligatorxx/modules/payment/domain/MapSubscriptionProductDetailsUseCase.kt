/*
 * Indexes subscription details by offer token, one entry per offer; a product with no offer list
 * adds nothing, and a repeated token keeps the later product.
 */
package jp.co.bravoro.alligatorxx.modules.payment.domain

import com.android.billingclient.api.ProductDetails
import javax.inject.Inject

class MapSubscriptionProductDetailsUseCase @Inject constructor() {
    operator fun invoke(productDetailsList: List<ProductDetails>): Map<String, ProductDetails> {
        return productDetailsList.flatMap { details ->
            details.subscriptionOfferDetails?.map { offer ->
                offer.offerToken to details
            } ?: emptyList()
        }.toMap()
    }
}
