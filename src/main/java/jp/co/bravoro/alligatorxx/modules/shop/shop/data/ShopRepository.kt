/*
 * Stores shops, shop categories and pickup shops through the injected Database's DAOs and exposes
 * paged reads. One shop is spread over several tables: its own row, its images, category link rows
 * built from shop and category ids, and its social media accounts. Insert and delete write each of
 * these tables in turn. Paged reads wrap a DAO paging source in a Pager of PAGE_SIZE items.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRef
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShop

class ShopRepository @Inject constructor(
    private val database: Database,
) {
    companion object {
        /**
         * Page size shared by both pagers; PagingConfig gets only this value, so its other
         * settings keep the library defaults.
         */
        const val PAGE_SIZE = 20
    }

    suspend fun insertCategory(category: ShopCategory.Data) {
        database.shopCategoryDao.insert(category)
    }

    suspend fun insertCategories(categories: List<ShopCategory>) {
        database.shopCategoryDao.insert(categories.map { it.data })
        // Names of all categories are flattened into one insert, so two categories with three
        // names each give six name rows.
        database.shopCategoryDao.insertNames(categories.flatMap { it.names })
    }

    fun getCategoriesPager() = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = { database.shopCategoryDao.getPagingSource() }
    )

    fun getSelectedCategories() = database.shopCategoryDao.getSelected()

    suspend fun deleteCategories() {
        database.shopCategoryDao.deleteAll()
        database.shopCategoryDao.deleteAllNames()
    }

    suspend fun insert(shop: Shop) {
        database.shopDao.insert(shop.data)
        database.shopDao.insertShopImages(shop.images)
        // Writes only the link rows pairing this shop's id with each category id; the category
        // rows themselves are not inserted here.
        database.shopCategoryXRefDao.insert(
            shop.categories.map { ShopCategoryXRef(shop.data.id, it.data.id) }
        )
        database.shopSocialMediaAccountDao.insert(shop.socialMediaAccounts)
    }

    suspend fun insert(shops: List<Shop>) {
        database.shopDao.insert(shops.map { it.data })
        database.shopDao.insertShopImages(shops.flatMap { it.images })
        // Two shops with 2 and 3 categories give five link rows.
        database.shopCategoryXRefDao.insert(
            shops.flatMap { shop ->
                shop.categories.map {
                    ShopCategoryXRef(shop.data.id, it.data.id)
                }
            }
        )
        database.shopSocialMediaAccountDao.insert(shops.flatMap { it.socialMediaAccounts })
    }

    fun get(id: Int) = database.shopDao.get(id)

    /**
     * Removes the shop's rows from four tables by shop id; category rows stay.
     */
    suspend fun delete(shopId: Int) {
        database.shopDao.delete(shopId)
        database.shopDao.deleteShopImages(shopId)
        database.shopCategoryXRefDao.delete(shopId)
        database.shopSocialMediaAccountDao.delete(shopId)
    }

    /**
     * Clears the four shop tables only; categories and pickup shops are kept.
     */
    suspend fun deleteAll() {
        database.shopDao.deleteAll()
        database.shopDao.deleteAllShopImages()
        database.shopCategoryXRefDao.deleteAll()
        database.shopSocialMediaAccountDao.deleteAll()
    }

    suspend fun insertPickupShops(pickupShops: List<PickupShop>) {
        database.pickupShopDao.insert(pickupShops)
    }

    fun getPickupShopsPager() = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = { database.pickupShopDao.getPagingSource() }
    )

    suspend fun deletePickupShops() {
        database.pickupShopDao.deleteAll()
    }
}
