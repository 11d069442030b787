/*
 * Describes one purchasable popular ticket product as a plain value that fills the
 * ConsumptionProduct contract through overridden properties.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data

import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct

data class PopularTicketProduct(
    override val productId: String,
    override val title: String,
    override val description: String,
    override val formattedPrice: String,
    override val priceCurrencyCode: String,
    override val priceAmountMicros: Long
) : ConsumptionProduct
