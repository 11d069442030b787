/*
 * Common base for purchasable products: an ID plus optional free-trial flags and tag, all
 * defaulting to no trial.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api

abstract class Product(
    open val productId: String,
    open val androidFreeTrial: Boolean = false,
    open val androidFreeTrialUsed: Boolean = false,
    open val androidFreeTrialTag: String? = null,
)
