/*
 * Indexes one-time product details by product ID; when an ID repeats, the later entry in the list
 * wins.
 */
package jp.co.bravoro.alligatorxx.modules.payment.domain

import com.android.billingclient.api.ProductDetails
import javax.inject.Inject

class MapConsumptionProductDetailsUseCase @Inject constructor() {
    operator fun invoke(productDetailsList: List<ProductDetails>): Map<String, ProductDetails> =
        productDetailsList.associateBy { it.productId }
}
