/*
 * Turns Play Billing product details into ShadowProduct offers by pairing each offer with the
 * sales entry that has the same productId. The flat list is then ordered by sortByBestValue and
 * passed to calculateDiscountPrice, which compares each product's final phase against the cheapest
 * one.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain

import com.android.billingclient.api.ProductDetails
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.data.PricingPhase
import jp.co.bravoro.alligatorxx.modules.payment.data.RecurrenceMode
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowProduct as SalesShadowProduct

class ConvertProductDetailsToShadowProductsUseCase @Inject constructor() {
    operator fun invoke(
        salesProducts: List<SalesShadowProduct>,
        productDetailsList: List<ProductDetails>
    ): List<ShadowProduct> {
        // Each subscription offer yields one product; details without subscription offers add
        // nothing, and mapNotNull drops offers whose productId has no sales entry.
        return productDetailsList.flatMap { detail ->
            detail.subscriptionOfferDetails?.mapNotNull { offer ->
                val phases = offer.pricingPhases.pricingPhaseList.map {
                    PricingPhase(
                        formattedPrice = it.formattedPrice,
                        billingPeriod = it.billingPeriod,
                        priceAmountMicros = it.priceAmountMicros,
                        priceCurrencyCode = it.priceCurrencyCode,
                        billingCycleCount = it.billingCycleCount,
                        recurrenceMode = RecurrenceMode.find(it.recurrenceMode)
                    )
                }

                // If several sales entries share a productId, the first one supplies shadowNumber.
                salesProducts.firstOrNull { it.productId == detail.productId }?.let { product ->
                    ShadowProduct(
                        productId = detail.productId,
                        title = detail.title,
                        description = detail.description,
                        offerId = offer.offerId,
                        offerTags = offer.offerTags,
                        offerToken = offer.offerToken,
                        pricingPhases = phases,
                        shadowNumber = product.shadowNumber
                    )
                }
            }.orEmpty()
        }.let {
            return calculateDiscountPrice(sortByBestValue(it))
        }
    }

    fun sortByBestValue(products: List<ShadowProduct>): List<ShadowProduct> {
        // Measuring from a fixed date turns the ISO period of the last phase into days: P1M gives
        // 31 and P1Y gives 366, since 2000 is a leap year.
        val baseDate = LocalDate.of(2000, 1, 1)
        return products.sortedByDescending {
            val last = it.pricingPhases.lastOrNull()
            val period = Period.parse(last?.billingPeriod)
            val start = baseDate.atStartOfDay()
            val end = baseDate.plus(period).atStartOfDay()
            Duration.between(start, end).toDays()
        }.sortedByDescending { product -> product.pricingPhases.size }
    }

    fun calculateDiscountPrice(products: List<ShadowProduct>): List<ShadowProduct> {
        // Products without phases rank as Long.MAX_VALUE, and an empty list is returned unchanged.
        val cheapestProduct =
            products.minByOrNull { it.pricingPhases.lastOrNull()?.priceAmountMicros ?: Long.MAX_VALUE }
                ?: return products
        return products.map {
            val lastPhase = it.pricingPhases.lastOrNull()
            // A product with no phases gets a null discountPrice.
            it.copy(discountPrice = lastPhase?.discountPrice(cheapestProduct))
        }
    }
}
