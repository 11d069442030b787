/*
 * Turns Play Billing product details into popular ticket products, keeping only items that carry
 * one-time purchase offer details and copying their id, title, description and price fields.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain

import com.android.billingclient.api.ProductDetails

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketProduct

class ConvertProductDetailsToPopularTicketProductsUseCase @Inject constructor() {
    operator fun invoke(
        productDetailsList: List<ProductDetails>
    ): List<PopularTicketProduct> {
        // Only one-time purchase products are converted; others are skipped
        return productDetailsList.mapNotNull { product ->
            product.oneTimePurchaseOfferDetails?.let {
                // The price is kept both as display text and as micro-units with a currency code;
                // for example, a 120 yen offer has priceAmountMicros 120000000. The output keeps
                // the input order.
                PopularTicketProduct(
                    productId = product.productId,
                    title = product.title,
                    description = product.description,
                    formattedPrice = product.oneTimePurchaseOfferDetails?.formattedPrice!!,
                    priceCurrencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode!!,
                    priceAmountMicros = product.oneTimePurchaseOfferDetails?.priceAmountMicros!!
                )
            }
        }
    }
}
