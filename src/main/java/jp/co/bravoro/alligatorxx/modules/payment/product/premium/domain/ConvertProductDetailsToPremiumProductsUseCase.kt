/*
 * Turns Play Billing product details into PremiumProduct entries, one per subscription offer, then
 * sorts them and attaches discount figures. invoke runs conversion, sortByBestValue and
 * calculateDiscountPrice in that order, so the discount pass keeps the sorted order. Each offer's
 * final pricing phase serves as its recurring price in both later steps.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain

import com.android.billingclient.api.ProductDetails
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.data.PricingPhase
import jp.co.bravoro.alligatorxx.modules.payment.data.RecurrenceMode
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumProduct

class ConvertProductDetailsToPremiumProductsUseCase @Inject constructor() {
    operator fun invoke(productDetailsList: List<ProductDetails>): List<PremiumProduct> {
        val products = productDetailsList.flatMap { productDetails ->
            productDetails.subscriptionOfferDetails?.map { subscriptionOfferDetail ->
                val pricingPhases = subscriptionOfferDetail.pricingPhases.pricingPhaseList.map {
                    PricingPhase(
                        formattedPrice = it.formattedPrice,
                        billingPeriod = it.billingPeriod,
                        priceAmountMicros = it.priceAmountMicros,
                        priceCurrencyCode = it.priceCurrencyCode,
                        billingCycleCount = it.billingCycleCount,
                        recurrenceMode = RecurrenceMode.find(it.recurrenceMode),
                    )
                }
                PremiumProduct(
                    productId = productDetails.productId,
                    title = productDetails.title,
                    description = productDetails.description,
                    offerId = subscriptionOfferDetail.offerId,
                    offerTags = subscriptionOfferDetail.offerTags,
                    offerToken = subscriptionOfferDetail.offerToken,
                    pricingPhases = pricingPhases
                )
            } ?: emptyList()
        }
        val sortedProducts = sortByBestValue(products)
        return calculateDiscountPrice(sortedProducts)

    }

    fun sortByBestValue(products: List<PremiumProduct>): List<PremiumProduct> {
        val baseDate = LocalDate.of(2000, 1, 1) // 基準日
        // Measuring each period in days from one fixed base date turns ISO-8601 periods such as
        // P1M and P1Y into comparable numbers, so a yearly plan sorts ahead of a monthly one.
        return products.sortedByDescending { product ->
            val lastPhase = product.pricingPhases.lastOrNull()

            val period = Period.parse(lastPhase?.billingPeriod)

            // baseDate + period → endDate -> Daysに変換
            val endDate = baseDate.plus(period)
            val days = Duration.between(baseDate.atStartOfDay(), endDate.atStartOfDay()).toDays()
            days
        }.sortedByDescending {
            it.pricingPhases.size // フェーズ数が多い方を優先
        }
    }

    fun calculateDiscountPrice(products: List<PremiumProduct>): List<PremiumProduct> {
        // 最小月額価格を持つ商品を検索（ループで効率的に取得）
        var minPriceProduct: PremiumProduct? = null
        var minPrice = Long.MAX_VALUE

        products.forEach { product ->
            val price = product.pricingPhases.lastOrNull()?.priceAmountMicros ?: Long.MAX_VALUE
            // The null check makes the first product the reference even at Long.MAX_VALUE; later
            // products replace it only with a strictly lower price, so ties keep the earliest.
            if (minPriceProduct == null || price < minPrice) {
                minPrice = price
                minPriceProduct = product
            }
        }

        // minPriceProductがnullの場合は、元のリストを返す
        val basePrice = minPriceProduct ?: return products

        // Each product, the reference included, is compared with the cheapest one, and products
        // without phases get null for both values. The local names are crossed, but each field
        // gets the call of the same name.
        return products.map { product ->
            val discountRate = product.pricingPhases.lastOrNull()
                ?.discountPrice(basePrice)
            val discountPrice = product.pricingPhases.lastOrNull()
                ?.discountRate(basePrice)
            product.copy(discountPrice = discountRate, discountRate = discountPrice)
        }
    }
}
