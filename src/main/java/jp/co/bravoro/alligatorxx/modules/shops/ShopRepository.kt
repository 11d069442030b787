/*
 * Gives one injected access point to the shop tables in the Room database and to the shop API
 * service. It hands out Paging 3 pagers and small suspend insert, delete and count helpers for
 * shops, categories, coupons, images, pickup shops and report types. The shop and coupon pagers
 * pair a DAO paging source with a remote mediator that receives this repository. That mediator
 * writes network results through these same helpers, while the UI reads only from the database.
 * withTransaction lets callers group several of these writes so they commit together.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.coupon.ShopCouponRemoteMediator
import jp.co.bravoro.alligatorxx.modules.shops.coupon.management.ManagementShopCouponRemoteMediator
import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop
import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType
import jp.co.bravoro.alligatorxx.modules.database.Database
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ShopRepository @Inject constructor(
    private val database: Database,
    private val apiService: ShopApiService,
) {
    companion object {
        /**
         * Page size for every pager built here. The shop and coupon pagers also ask for 40 rows
         * (two pages) on the first load, and fetch more once the user is within 10 rows of the
         * loaded edge.
         */
        const val PAGE_SIZE = 20
    }

    // ==================== Shop Category Operations ==================== //
    fun getShopCategoryPager(): Pager<Int, ShopCategoryData> {
        // Has no remote mediator, so it pages only the categories already stored. The factory
        // lambda builds a fresh PagingSource each time the data is invalidated, because Paging
        // cannot reuse an invalidated source.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { database.shopCategoryDataDao.getPagingSource() }
        )
    }

    // ==================== Pickup Shop Operations ==================== //
    fun getPickupShopPager(): Pager<Int, PickupShop> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { database.shopsPickupShopDao.getPagingSource() }
        )
    }

    // ==================== Shop Operations ==================== //
    fun getShopPager(
        selectedCategories: List<ShopCategoryData>,
        hasCoupon: Boolean
    ): Pager<Int, ShopData> {
        // A new mediator is built on each call and keeps the chosen categories and coupon flag.
        // The paging source below takes no arguments, so the rows shown depend on what the
        // mediator writes into the shop tables.
        val remoteMediator = ShopRemoteMediator(
            apiService,
            this,
            database,
            selectedCategories,
            hasCoupon
        )

        // With placeholders enabled, the list can reserve empty slots for rows that are not loaded
        // yet, provided the source reports a total count.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = true, prefetchDistance = 10, initialLoadSize = 40),
            remoteMediator = remoteMediator,
            pagingSourceFactory = { database.shopDataDao.getPagingSource() }
        )
    }

    /**
     * Runs the block inside one Room transaction, so a caller's clear and insert steps commit
     * together. If the block throws, every write in it is rolled back.
     */
    suspend fun withTransaction(operation: suspend () -> Unit) {
        database.withTransaction { operation() }
    }

    /**
     * deleteAll and resetTable are two separate DAO calls. They are not atomic unless the caller
     * wraps this in withTransaction.
     */
    suspend fun clearPickupShops() {
        database.shopsPickupShopDao.deleteAll()
        database.shopsPickupShopDao.resetTable()
    }

    suspend fun deleteShop(id: Int) {
        database.shopsShopDao.deleteShop(id)
    }

    suspend fun deleteManagementShop(id: Int) {
        database.shopsShopDao.deleteManagementShop(id)
    }

    fun getShop(id: Int) = database.shopDataDao.getShop(id)

    fun getManagementShop(id: Int) = database.shopDataDao.getManagementShop(id)

    suspend fun insertShop(shop: Shop) {
        database.shopsShopDao.insert(shop)
    }

    suspend fun insertShops(shops: List<Shop>) {
        database.shopsShopDao.insert(shops)
    }

    suspend fun getShopCountByCategoryIds(categoryIds: List<Int>): Int =
        database.shopDataDao.getShopCountByCategoryIds(categoryIds)

    suspend fun getShopCount(): Int =
        database.shopDataDao.getShopCount()

    /**
     * The ids are read before the shops are deleted, because once the shops are gone their ids can
     * no longer be listed for the image delete. The image delete call is skipped when no
     * management shops exist.
     */
    suspend fun clearManagementShops() {
        val shops = database.shopsShopDao.getManagementShops()
        val ids = shops.map { it.id }
        if (ids.isNotEmpty()) {
            database.shopImageDao.deleteByShopId(ids)
        }
        database.shopsShopDao.deleteManagementShops()
    }

    // ==================== Management Shop Operations ==================== //
    fun getManagementShopPager(): Pager<Int, ShopData> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { database.shopDataDao.getManagementShopPagingSource() }
        )
    }

     // ==================== Shop Image Operations ==================== //

    suspend fun deleteShopImages(shopId: Int) {
        database.shopImageDao.delete(shopId)
    }

    suspend fun insertShopImage(shopImages: List<ShopImage>) {
        database.shopImageDao.insert(shopImages)
    }

    // ==================== Pickup Shop Operations ==================== //
    suspend fun insertPickupShops(pickupShops: List<PickupShop>) {
        database.shopsPickupShopDao.insert(pickupShops)
    }

    // ==================== Shop Category Operations ==================== //

    fun clearShopCategories() {
        database.shopsShopCategoryDao.deleteAll()
    }

    suspend fun insertShopCategories(shopCategories: List<ShopCategory>) {
        database.shopsShopCategoryDao.insert(shopCategories)
    }

    suspend fun insertShopCategory(shopCategory: ShopCategory) {
        database.shopsShopCategoryDao.insert(shopCategory)
    }

    fun getShopCategories(): Flow<List<ShopCategoryData>> {
        return database.shopCategoryDataDao.getShopCategories()
    }

    fun getSelectedShopCategories(): Flow<List<ShopCategoryData>> {
        return database.shopCategoryDataDao.getSelectedShopCategories()
    }

    /**
     * Cross-refs link shops to categories. getShopCountByCategoryIds depends on the DAO's category
     * lookup, which these rows can feed.
     */
    fun insertShopCategoryXRefs(shopCategoryXRefs: List<ShopCategoryXRef>) {
        database.shopsShopCategoryXRefDao.insert(shopCategoryXRefs)
    }

    fun deleteShopCategoryXRefs(shopId: Int) {
        database.shopsShopCategoryXRefDao.delete(shopId)
    }

    fun clearShopCategoryNames() {
        database.shopCategoryNameDao.deleteAll()
    }

    fun insertShopCategoryNames(shopCategoryNames: List<ShopCategoryName>) {
        database.shopCategoryNameDao.insert(shopCategoryNames)
    }

    // ==================== Shop Coupon Operations ==================== //
    fun getShopCoupon(shopCouponId: Int) = database.shopsShopCouponDao.getShopCoupon(shopCouponId)

    suspend fun deleteShopCouponsByShopId(shopId: Int) {
        database.shopsShopCouponDao.deleteByShopId(shopId)
    }

    suspend fun deleteShopCoupon(shopCouponId: Int) {
        database.shopsShopCouponDao.deleteByShopCouponId(shopCouponId)
    }

    suspend fun insertShopCoupons(shopCoupons: List<ShopCoupon>) {
        database.shopsShopCouponDao.insert(shopCoupons)
    }

    suspend fun insertShopCoupon(shopCoupon: ShopCoupon) {
        database.shopsShopCouponDao.insert(shopCoupon)
    }

    suspend fun getShopCouponCountByShopId(shopId: Int): Int =
        database.shopsShopCouponDao.getShopCouponCountByShopId(shopId)

    /**
     * The mediator and the paging source get the same shopId. The list therefore shows only that
     * shop's coupons, as stored by this mediator.
     */
    fun getShopCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        val remoteMediator = ShopCouponRemoteMediator(
            apiService = apiService,
            shopRepository = this,
            database = database,
            shopId = shopId
        )

        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = true, prefetchDistance = 10, initialLoadSize = 40),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                database.shopsShopCouponDao.getShopCouponPagingSource(shopId)
            }
        )
    }

    /**
     * Same wiring as getShopCouponPager, but it uses the management mediator and the management
     * coupon paging source for the given shop.
     */
    fun getManagementShopCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        val remoteMediator = ManagementShopCouponRemoteMediator(
            apiService = apiService,
            shopRepository = this,
            database = database,
            shopId = shopId
        )

        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = true, prefetchDistance = 10, initialLoadSize = 40),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                database.shopsShopCouponDao.getManagementShopCouponPagingSource(shopId)
            }
        )
    }

    // ==================== Clear All Data ==================== //
    suspend fun clearShopData() {
        // Images and category cross-refs are deleted before the shops, all inside one transaction,
        // so a failure leaves all three tables unchanged. Coupons, categories, pickup shops and
        // report types are not touched here.
        withTransaction {
            database.shopImageDao.deleteAll()
            database.shopsShopCategoryXRefDao.deleteAll()
            database.shopsShopDao.deleteShops()
        }
    }

    // ==================== Report Type Operations ==================== //
    suspend fun insertReportType(reportTypes: List<ShopReportType>) {
        database.shopsShopReportTypeDao.insert(reportTypes)
    }
    /**
     * The Pager type is inferred from the expression body. It is local-only and pages only report
     * types already inserted.
     */
    fun getReportTypes() = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { database.shopsShopReportTypeDao.getPagingSource() }
    )

    fun clearReportTypes() {
        database.shopsShopReportTypeDao.deleteAll()
    }

}
