/*
 * Moshi decodes a shop's social media account from snake_case JSON into this model, which converts
 * itself into the data-layer entity of the same name.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.social_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class ManagementShopSocialMediaAccount(
    val id: Int,
    @Json(name = "shop_id") val shopId: Int,
    @Json(name = "social_media_id") val socialMediaId: Int,
    @Json(name = "account_identifier") val accountIdentifier: String,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
) {
    /**
     * The target class is written fully qualified because it shares this class's simple name;
     * arguments are positional, so their order must match that constructor's parameters.
     */
    fun toEntity() = jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount(
        id,
        shopId,
        socialMediaId,
        accountIdentifier,
        createdAt,
        updatedAt,
    )
}
