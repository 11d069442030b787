/*
 * Moshi model for one breeding slot product that passes every field up to the shared Product base,
 * so it can be handled like other purchasable products.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.payment.api.Product

data class BreedingSlotProduct(
    @Json(name = "product_id") override val productId: String,
    @Json(name = "android_free_trial") override val androidFreeTrial: Boolean = false,
    @Json(name = "android_free_trial_used") override val androidFreeTrialUsed: Boolean = false,
    @Json(name = "android_free_trial_tag") override val androidFreeTrialTag: String? = null
) : Product(
    productId = productId,
    androidFreeTrial = androidFreeTrial,
    androidFreeTrialUsed = androidFreeTrialUsed,
    androidFreeTrialTag = androidFreeTrialTag
)
