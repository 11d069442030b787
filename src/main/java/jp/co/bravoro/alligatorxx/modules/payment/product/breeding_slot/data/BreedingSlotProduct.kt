/*
 * Immutable data class holding a breeding-slot item's store listing, including its price as
 * display text and a micros amount, exposed as a ConsumptionProduct.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data

import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct

data class BreedingSlotProduct(
    override val formattedPrice: String,
    override val title: String,
    override val productId: String,
    override val priceAmountMicros: Long,
    override val description: String,
    override val priceCurrencyCode: String
) : ConsumptionProduct
