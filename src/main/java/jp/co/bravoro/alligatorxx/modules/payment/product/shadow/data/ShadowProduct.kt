/*
 * Represents one subscription offer together with the shadowNumber of its matching sales entry; as
 * a data class it is first built with discountPrice left null, and the conversion use case fills
 * that in later through copy.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data

import jp.co.bravoro.alligatorxx.modules.payment.data.PricingPhase
import jp.co.bravoro.alligatorxx.modules.payment.data.SubscriptionProduct

data class ShadowProduct(
    override val productId: String,
    override val title: String,
    override val description: String,
    override val offerId: String?,
    override val offerTags: List<String>,
    override val offerToken: String,
    override val pricingPhases: List<PricingPhase>,
    override val discountPrice: String? = null,
    override val discountRate: Int? = null,

    val shadowNumber: Int
) : SubscriptionProduct(
    productId = productId,
    title = title,
    description = description,
    offerId = offerId,
    offerTags = offerTags,
    offerToken = offerToken,
    pricingPhases = pricingPhases,
    discountPrice = discountPrice
)
