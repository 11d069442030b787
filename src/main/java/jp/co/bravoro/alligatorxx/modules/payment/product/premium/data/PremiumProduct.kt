/*
 * Models one premium subscription offer. The product and offer fields go up to
 * SubscriptionProduct, while discountPrice and discountRate live only here and stay null unless a
 * discount is given.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.data

import jp.co.bravoro.alligatorxx.modules.payment.data.PricingPhase
import jp.co.bravoro.alligatorxx.modules.payment.data.SubscriptionProduct

/**
 * As a data class, its equality and copy cover all nine constructor properties, including the two
 * discount fields.
 */
data class PremiumProduct(
    override val productId: String,
    override val title: String,
    override val description: String,
    override val offerId: String?,
    override val offerTags: List<String>,
    override val offerToken: String,
    override val pricingPhases: List<PricingPhase>,
    override val discountPrice: String? = null,
    override val discountRate: Int? = null
) : SubscriptionProduct(
    productId, title, description, offerId, offerTags, offerToken, pricingPhases
)
