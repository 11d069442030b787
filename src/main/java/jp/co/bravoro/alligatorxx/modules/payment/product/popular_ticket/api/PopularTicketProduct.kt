/*
 * Moshi model of one entry in the product list, mapping snake_case JSON keys and passing every
 * value to the Product base constructor; the free-trial flags default to false and the tag to
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.payment.api.Product

data class PopularTicketProduct(
    @Json(name = "product_id")
    override val productId: String,
    @Json(name = "android_free_trial")
    override val androidFreeTrial: Boolean = false,
    @Json(name = "android_free_trial_used")
    override val androidFreeTrialUsed: Boolean = false,
    @Json(name = "android_free_trial_tag")
    override val androidFreeTrialTag: String? = null
): Product(productId, androidFreeTrial, androidFreeTrialUsed, androidFreeTrialTag)
