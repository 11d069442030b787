package jp.co.bravoro.alligatorxx.modules.payment.data

/**
 * A one-time (consumable) product with its Play price: formattedPrice for display,
 * priceAmountMicros for arithmetic.
 */
interface ConsumptionProduct {
    val productId: String
    val title: String
    val description: String
    val formattedPrice: String
    val priceCurrencyCode: String
    val priceAmountMicros: Long
}
