package jp.co.bravoro.alligatorxx.modules.payment.data

/**
 * One offer of a subscription product; offerToken picks this offer in the purchase flow.
 * discountPrice and discountRate are set when the offer is priced against a cheaper one.
 */
abstract class SubscriptionProduct(
    open val productId: String,
    open val title: String,
    open val description: String,
    open val offerId: String?,
    open val offerTags: List<String>,
    open val offerToken: String,
    open val pricingPhases: List<PricingPhase>,
    open val discountPrice: String? = null,
    open val discountRate: Int? = null,
) {
    /** An offer (not the base plan) of the subscription: Play gives offers an id, base plans none. */
    val isSpecialOffer: Boolean
        get() = offerId != null
}
