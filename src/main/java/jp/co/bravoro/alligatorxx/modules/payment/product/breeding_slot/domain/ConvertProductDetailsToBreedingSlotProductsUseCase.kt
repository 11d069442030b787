/*
 * Turns billing-library product details into BreedingSlotProduct values, keeping only items that
 * have a one-time purchase offer and copying its price data.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain

import com.android.billingclient.api.ProductDetails
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotProduct
import javax.inject.Inject

class ConvertProductDetailsToBreedingSlotProductsUseCase @Inject constructor() {

    operator fun invoke(productDetailsList: List<ProductDetails>): List<BreedingSlotProduct> {
        // mapNotNull drops any entry whose one-time offer is null, so the output can be shorter
        // than the input; an empty input gives an empty list.
        return productDetailsList.mapNotNull { productDetails ->
            productDetails.oneTimePurchaseOfferDetails?.let {
                BreedingSlotProduct(
                    productId = productDetails.productId,
                    title = productDetails.title,
                    description = productDetails.description,
                    formattedPrice = productDetails.oneTimePurchaseOfferDetails?.formattedPrice!!,
                    priceCurrencyCode = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode!!,
                    priceAmountMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros!!
                )
            }
        }
    }
}
