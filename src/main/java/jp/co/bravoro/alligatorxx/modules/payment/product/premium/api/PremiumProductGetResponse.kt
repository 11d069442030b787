package jp.co.bravoro.alligatorxx.modules.payment.product.premium.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * プレミアム商品情報取得レスポンスのModel
 */
public data class PremiumProductGetResponse(
    val result: Int,
    @Json(name = "data") val products: List<PremiumProduct>,
    @Json(name = "premium_limit_at") val premiumLimitAt: DateObject,
    @Json(name = "premium") val isPremium: Boolean,
)
