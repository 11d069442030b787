/*
 * Keeps a managed shop and its parts in the local database by splitting each shop into rows for
 * several DAOs and reading shops back as flows. Inserts write the shop row, its image rows, one
 * cross-reference row per linked category and its social media account rows. Deletes clear the
 * same tables by shop id, or entirely. Categories and their names are stored and cleared on their
 * own.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRef
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ManagementShopRepository @Inject constructor(
    private val database: Database
) {

    companion object {
        const val PAGE_SIZE = 20
    }

    /** Category **/
    suspend fun insertCategories(categories: List<ManagementShopCategory>) {
        // Category rows and names go to separate tables, and the names of all categories are
        // flattened into one batch.
        database.managementShopCategoryDao.insert(categories.map { it.data })
        database.managementShopCategoryDao.insertNames(categories.flatMap { it.names })
    }
    fun getCategories(): Flow<List<ManagementShopCategory>> = database.managementShopCategoryDao.get()
    suspend fun deleteCategories() {
        database.managementShopCategoryDao.deleteAll()
        database.managementShopCategoryDao.deleteAllNames()
    }

    /** Shop **/
    suspend fun insert(shop: ManagementShop) {
        database.managementShopDao.insert(shop.data)
        database.managementShopDao.insertShopImages(shop.images)
        // Only links are written here: each link pairs the shop id with a category id, and the
        // category rows themselves come from insertCategories.
        database.managementShopCategoryXRefDao.insert(shop.categories.map { category ->
            ManagementShopCategoryXRef(shop.data.id, category.data.id)
        })
        database.managementShopSocialMediaAccountDao.insert(shop.socialMediaAccounts)
    }

    /**
     * Each table gets one batch for all shops, so shops with 2 and 3 images give a single insert
     * of 5 image rows.
     */
    suspend fun insert(shops: List<ManagementShop>) {
        database.managementShopDao.insert(shops.map { it.data })
        database.managementShopDao.insertShopImages(shops.flatMap { it.images })
        database.managementShopCategoryXRefDao.insert(shops.flatMap { shop ->
            shop.categories.map {
                ManagementShopCategoryXRef(
                    shop.data.id, it.data.id
                )
            }
        })
        database.managementShopSocialMediaAccountDao.insert(shops.flatMap { it.socialMediaAccounts })
    }

    fun get(id: Int): Flow<ManagementShop?> = database.managementShopDao.get(id)

    suspend fun insertShopImages(images: List<ManagementShop.Image>) {
        database.managementShopDao.insertShopImages(images)
    }

    suspend fun deleteShopImages(shopId: Int) {
        database.managementShopDao.deleteShopImages(shopId)
    }

    /**
     * The same shop id is the key for images, category links and social media accounts.
     */
    suspend fun delete(id: Int) {
        database.managementShopDao.delete(id)
        database.managementShopDao.deleteShopImages(id)
        database.managementShopCategoryXRefDao.delete(id)
        database.managementShopSocialMediaAccountDao.delete(id)
    }

    suspend fun deleteAll() {
        database.managementShopDao.deleteAll()
        database.managementShopDao.deleteAllShopImages()
        database.managementShopCategoryXRefDao.deleteAll()
        database.managementShopSocialMediaAccountDao.deleteAll()
    }
}
