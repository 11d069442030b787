/*
 * Stores and removes map shops and their categories through the DAOs held by Database. Each shop
 * write or delete touches three tables in turn: the shop table, the image table and the
 * shop-to-category link table. Categories are written as data rows plus a separate list of name
 * rows. Reads return a Pager of categories or a Flow of the selected ones.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryXRef
import kotlinx.coroutines.flow.Flow

class MappedShopRepository @Inject constructor(private val database: Database) {

    suspend fun insertCategory(category: MappedShopCategory.Data) {
        database.mappedShopCategoryDao.insert(category)
    }

    /**
     * Names from every category are flattened into one list, so a batch of any size takes two DAO
     * calls.
     */
    suspend fun insertCategories(categories: List<MappedShopCategory>) {
        database.mappedShopCategoryDao.insert(categories.map { it.data })
        database.mappedShopCategoryDao.insertNames(categories.flatMap { it.names })
    }

    /**
     * The factory lambda asks the DAO for a new paging source each time, because Paging cannot
     * reuse an invalidated one.
     */
    fun getCategoriesPager(): Pager<Int, MappedShopCategory> {
        return Pager(
            PagingConfig(PAGE_SIZE),
            pagingSourceFactory = { database.mappedShopCategoryDao.getPagingSource() }
        )
    }

    fun getSelectedCategories(): Flow<List<MappedShopCategory>> {
        return database.mappedShopCategoryDao.getSelected()
    }

    suspend fun deleteCategories() {
        database.mappedShopCategoryDao.deleteAll()
        database.mappedShopCategoryDao.deleteAllNames()
    }

    suspend fun insert(mappedShop: MappedShop) {
        database.mappedShopDao.insert(mappedShop.data)
        database.mappedShopDao.insertShopImages(mappedShop.images)

        // Shop 5 with categories 2 and 7 gives links (5,2) and (5,7); only links are written, not
        // the category rows.
        database.mappedShopCategoryXRefDao.insert(
            mappedShop.categories.map { MappedShopCategoryXRef(mappedShop.data.id, it.data.id) }
        )
    }

    /**
     * All shop rows, then all images, then every shop's links, each sent in one call regardless of
     * list size.
     */
    suspend fun insert(mappedShops: List<MappedShop>) {
        database.mappedShopDao.insert(mappedShops.map { it.data })
        database.mappedShopDao.insertShopImages(mappedShops.flatMap { it.images })

        database.mappedShopCategoryXRefDao.insert(mappedShops.flatMap { mappedShop ->
            mappedShop.categories.map { MappedShopCategoryXRef(mappedShop.data.id, it.data.id) }
        })
    }

    suspend fun delete(shopId: Int) {
        database.mappedShopDao.delete(shopId)
        database.mappedShopDao.deleteShopImages(shopId)

        database.mappedShopCategoryXRefDao.delete(shopId)
    }

    /**
     * Categories are left in place; deleteCategories clears them separately.
     */
    suspend fun deleteAll() {
        database.mappedShopDao.deleteAll()
        database.mappedShopDao.deleteAllShopImages()

        database.mappedShopCategoryXRefDao.deleteAll()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
