/*
 * Wraps one Play Billing subscription offer as a flat product. The constructor copies the product
 * details, the chosen pricing phase and the offer token into fields. It also looks up the
 * product's interval in a map keyed by product id. Price helpers turn micro-units into whole
 * currency units and divide that by the interval to get a per-period figure.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import com.android.billingclient.api.ProductDetails
import jp.co.bravoro.alligatorxx.modules.payment.ISubscriptionProduct

class PremiumProduct(
    private val productDetails: ProductDetails,
    pricingPhase: ProductDetails.PricingPhase,
    offerDetails: ProductDetails.SubscriptionOfferDetails,
    intervalMap: Map<String, Int>
) :
    ISubscriptionProduct {
    private val productId: String
    private val title: String
    private val description: String
    private val formattedPrice: String
    private val priceAmountMicros: Long
    private val priceCurrencyCode: String
    private val offerToken: String
    private val billingPeriod: String
    /**
     * Stays 0 when the product id is absent from the map, because the lookup's -1 default is never
     * assigned; -1 can appear only through setInterval.
     */
    private var interval = 0

    init {
        productId = productDetails.productId
        title = productDetails.title
        description = productDetails.description
        formattedPrice = pricingPhase.formattedPrice
        priceAmountMicros = pricingPhase.priceAmountMicros
        priceCurrencyCode = pricingPhase.priceCurrencyCode
        offerToken = offerDetails.offerToken
        billingPeriod = pricingPhase.billingPeriod
        val intValue = intervalMap.getOrDefault(productId, -1)
        if (intValue != -1) interval = intValue
    }

    override fun getProductDetails(): ProductDetails {
        return productDetails
    }

    override fun getProductId(): String {
        return productId
    }

    override fun getTitle(): String {
        // Strips a space plus a parenthesised suffix, so "Premium (App)" becomes "Premium";
        // because .+ is greedy, the match runs to the last closing parenthesis.
        val reg = Regex("\\s\\(.+\\)")
        return title.replace(reg, "")
    }

    override fun getDescription(): String {
        return description
    }

    override fun getFormattedPrice(): String {
        return formattedPrice
    }

    override fun getPriceAmountMicros(): Long {
        return priceAmountMicros
    }

    override fun getPriceCurrencyCode(): String {
        return priceCurrencyCode
    }

    override fun getOfferToken(): String {
        return offerToken
    }

    override fun getBillingPeriod(): String {
        return billingPeriod
    }

    fun getPrice(): Long {
        // Integer division truncates: 980000000 micros gives 980, and 1500000 gives 1.
        return (priceAmountMicros / 1000 / 1000);
    }

    fun getMonthlyPrice(): Long {
        if (interval != -1 && interval != 0) {
            // Integer division again: a price of 9800 over an interval of 12 gives 816.
            return getPrice() / interval
        }
        return getPrice()
    }

    fun getInterval(): Int {
        return interval
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

}
