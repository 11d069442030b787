package jp.co.bravoro.alligatorxx.modules.payment.data

import java.text.NumberFormat
import java.time.Period
import java.util.Currency

/**
 * One pricing phase of a subscription offer, as Play reports it; billingPeriod is an ISO 8601
 * period such as "P1M", and 1,000,000 micros make one currency unit.
 */
data class PricingPhase(
    val formattedPrice: String,
    val billingPeriod: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingCycleCount: Int,
    val recurrenceMode: RecurrenceMode?,
) {
    /**
     * Whole months in billingPeriod ("P1Y" is 12); 0 for a period shorter than a month or one
     * that does not parse.
     */
    private val months: Long
        get() = runCatching { Period.parse(billingPeriod).toTotalMonths() }.getOrDefault(0L)

    /**
     * What base's last phase would cost over this phase's period, in micros; null when either
     * period is not in whole months or the currencies differ.
     */
    private fun basePriceMicrosForSamePeriod(base: SubscriptionProduct): Long? {
        val basePhase = base.pricingPhases.lastOrNull() ?: return null
        if (basePhase.priceCurrencyCode != priceCurrencyCode) return null
        val baseMonths = basePhase.months
        if (months <= 0 || baseMonths <= 0) return null
        return basePhase.priceAmountMicros * months / baseMonths
    }

    /**
     * Percent saved against paying base's rate over the same period, e.g. 17 for 17 %; null when
     * nothing is saved.
     */
    fun discountRate(base: SubscriptionProduct): Int? {
        val basePrice = basePriceMicrosForSamePeriod(base) ?: return null
        if (basePrice <= 0 || priceAmountMicros >= basePrice) return null
        return ((basePrice - priceAmountMicros) * 100 / basePrice).toInt().takeIf { it > 0 }
    }

    /**
     * The amount saved against paying base's rate over the same period, formatted in this phase's
     * currency; null when nothing is saved.
     */
    fun discountPrice(base: SubscriptionProduct): String? {
        val basePrice = basePriceMicrosForSamePeriod(base) ?: return null
        if (priceAmountMicros >= basePrice) return null
        return format(basePrice - priceAmountMicros)
    }

    /**
     * The price spread over the months of a period longer than one month; null otherwise.
     */
    fun formattedPricePerMonth(): String? {
        if (months <= 1) return null
        return format(priceAmountMicros / months)
    }

    private fun format(micros: Long): String? {
        val currency = runCatching { Currency.getInstance(priceCurrencyCode) }.getOrNull() ?: return null
        val format = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
            maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        }
        return format.format(micros / 1_000_000.0)
    }
}
