/*
 * Moshi decodes one shop's social media account from snake_case JSON keys, and toEntity then
 * copies every field into the data-layer class of the same simple name.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api.social_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class ShopSocialMediaAccount(
    val id: Int,
    @Json(name = "shop_id") val shopId: Int,
    @Json(name = "social_media_id") val socialMediaId: Int,
    @Json(name = "account_identifier") val accountIdentifier: String,

    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,

    ) {
    /**
     * The return type is fully qualified because it shares this class's simple name; both
     * DateObject timestamps are handed over unchanged.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccount {
        return jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccount(
            id = id,
            shopId = shopId,
            socialMediaId = socialMediaId,
            accountIdentifier = accountIdentifier,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
