/*
 * Room data access for the shop social media account table: bulk insert, removal per shop, and
 * removal of every row.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ManagementShopSocialMediaAccountDao {
    /**
     * A row with an existing shopId and socialMediaId pair overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(socialMediaAccounts: List<ManagementShopSocialMediaAccount>)

    /**
     * A shopId with no rows deletes nothing.
     */
    @Query("DELETE FROM ManagementShopSocialMediaAccount WHERE shopId = :shopId")
    suspend fun delete(shopId: Int)

    @Query("DELETE FROM ManagementShopSocialMediaAccount")
    suspend fun deleteAll()
}
