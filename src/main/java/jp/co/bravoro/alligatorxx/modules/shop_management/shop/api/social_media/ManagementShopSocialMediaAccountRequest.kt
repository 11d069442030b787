/*
 * Request body carrying a social media id and account identifier, serialized by
 * kotlinx.serialization under snake_case keys.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.social_media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagementShopSocialMediaAccountRequest(
    @SerialName("social_media_id") val socialMediaId: Int,
    @SerialName("account_identifier") val accountIdentifier: String,
)
