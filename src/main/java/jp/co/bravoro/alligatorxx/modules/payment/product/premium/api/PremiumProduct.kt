package jp.co.bravoro.alligatorxx.modules.payment.product.premium.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.payment.api.Product

/**
 * プレミアム商品情報のModel
 *
 * @param productId 商品ID
 * @param androidFreeTrial Android無料トライアルが使用可能かどうか
 * @param androidFreeTrialUsed Android無料トライアルが使用済みかどうか
 * @param androidFreeTrialTag Android無料トライアルのタグ
 */
data class PremiumProduct(
    @Json(name = "product_id") override val productId: String,
    @Json(name = "android_free_trial") override val androidFreeTrial: Boolean = false,
    @Json(name = "android_free_trial_used") override val androidFreeTrialUsed: Boolean = false,
    @Json(name = "android_free_trial_tag") override val androidFreeTrialTag: String? = null,
) : Product(
    productId, androidFreeTrial, androidFreeTrialUsed, androidFreeTrialTag,
)
