package jp.co.bravoro.alligatorxx.modules.payment.data

/**
 * One product to ask Play for details of.
 */
data class QueryProduct(
    val productId: String,
    val productType: ProductType,
)
