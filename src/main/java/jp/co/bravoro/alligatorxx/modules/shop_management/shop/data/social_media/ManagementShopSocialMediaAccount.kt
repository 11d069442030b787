/*
 * Room entity holding one social media account for a shop, plus a conversion to an API request
 * that keeps only the social media ID and account identifier. The primary key is shopId plus
 * socialMediaId, so id is not part of the key and each pair can hold one row.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media

import androidx.room.Entity
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.social_media.ManagementShopSocialMediaAccountRequest

/**
 * 店舗のソーシャルメディアアカウントエンティティ
 * @property id ID
 * @property shopId 店舗ID
 * @property socialMediaId ソーシャルメディアID
 * @property accountIdentifier アカウント識別子
 */
@Entity(primaryKeys = ["shopId", "socialMediaId"])
data class ManagementShopSocialMediaAccount(
    val id: Int = -1,
    val shopId: Int = -1,
    val socialMediaId: Int,
    val accountIdentifier: String,
    val createdAt: DateObject = DateObject(),
    val updatedAt: DateObject = DateObject(),
) {
    /**
     * Arguments are passed by position, so their order must match the request constructor; id,
     * shopId and both timestamps are dropped.
     */
    fun toRequest(): ManagementShopSocialMediaAccountRequest = ManagementShopSocialMediaAccountRequest(
        socialMediaId,
        accountIdentifier,
    )
}
