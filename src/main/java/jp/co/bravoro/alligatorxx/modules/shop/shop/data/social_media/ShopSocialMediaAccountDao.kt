/*
 * Suspending calls to bulk-insert accounts, delete one shop's accounts by shopId, or delete all.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media

interface ShopSocialMediaAccountDao {

    suspend fun insert(socialMediaAccounts: List<ShopSocialMediaAccount>)

    suspend fun delete(shopId: Int)

    suspend fun deleteAll()
}
