/*
 * Describes a purchasable shadow product; the four trial-related fields are passed to the Product
 * superclass constructor, while the shadow fields stay here.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.payment.api.Product
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The trial flags default to false and the tag to null when left out; the limit date and
 * coordinates may be null, and the JSON key number fills shadowNumber.
 */
data class ShadowProduct(
    @Json(name = "product_id")
    override val productId: String,
    @Json(name ="android_free_trial")
    override val androidFreeTrial: Boolean = false,
    @Json(name ="android_free_trial_used")
    override val androidFreeTrialUsed: Boolean = false,
    @Json(name = "android_free_trial_tag")
    override val androidFreeTrialTag: String? = null,
    @Json(name = "number")
    val shadowNumber: Int,
    @Json(name = "shadow_limit")
    val shadowLimit: DateObject?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?
): Product(productId, androidFreeTrial, androidFreeTrialUsed, androidFreeTrialTag)
