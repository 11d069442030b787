/*
 * Immutable record linking a shop, by shopId, to an account identifier under a socialMediaId, with
 * creation and update times.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class ShopSocialMediaAccount(
    val id: Int,
    val shopId: Int,
    val socialMediaId: Int,
    val accountIdentifier: String,
    val createdAt: DateObject,
    val updatedAt: DateObject
)
