/*
 * Gives the shop screens one place to read and write locally stored shop data: pickup shops,
 * shops, images, report types, categories, category names, cross-references and coupons. Every
 * method hands straight off to one DAO of the injected database, so writes run on the caller's
 * thread; only runInTransaction moves work to a background thread. Reads come back either as
 * LiveData or as Pagers. A Pager pairs a remote mediator with a local paging source. Callers share
 * one instance through getInstance, and its constructor fills in its own fields through
 * DaggerShopComponent.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop;
import jp.co.bravoro.alligatorxx.modules.database.shop.Shop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategory;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryName;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRef;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportType;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopRemoteMediator;

public class ShopRepository {
    @Inject
    AppStatus appStatus;
    @Inject
    Database database;
    /**
     * Shared instance, created by the first getInstance call and then returned to every later
     * caller.
     */
    private static ShopRepository instance;

    @Inject
    public ShopRepository() {
        // Injects appStatus and database itself, so a plain new ShopRepository() is usable without
        // any outside injector.
        DaggerShopComponent.create().inject(this);
    }

    public static ShopRepository getInstance() {
        if (instance == null) {
            instance = new ShopRepository();
        }
        return instance;
    }

    /**
     * Returns at once and runs the transaction on a fresh thread each call, so callers cannot
     * assume the work has finished, or that two calls run in order, when this returns.
     */
    public void runInTransaction(Runnable runnable) {
        new Thread(() -> database.runInTransaction(runnable)).start();
    }

    public void clearPickupShops() {
        // Rows are deleted before resetTable is called on the same DAO.
        database.getLegacyPickupShopDao().deleteAll();
        database.getLegacyPickupShopDao().resetTable();
    }

    /**
     * Removes every shop row, while clearManagementShops leaves all shops except the management
     * subset the DAO selects.
     */
    public void clearShops() {
        database.getLegacyShopDao().deleteAll();
    }

    public void clearManagementShops() {
        database.getLegacyShopDao().deleteManagementShops();
    }

    public void deleteShop(int shopId) {
        database.getLegacyShopDao().delete(shopId);
    }

    public void deleteShopImages(int shopId) {
        database.getLegacyShopImageDao().delete(shopId);
    }

    public LiveData<List<PickupShop>> getPickupShops() {
        return database.getLegacyPickupShopDao().getAll();
    }

    public LiveData<List<ShopData>> getShops() {
        return database.getLegacyShopDataDao().getShops();
    }

    public LiveData<List<ShopData>> getManagementShops() {
        return database.getLegacyShopDataDao().getManagementShops();
    }

    public LiveData<ShopData> getShop(int shopId) {
        return database.getLegacyShopDataDao().get(shopId);
    }

    public Pager<Integer, ShopData> getShopPager() {
        // PagingConfig(20, 0, true, 4) means pages of 20, prefetch distance 0, placeholders on and
        // an initial load of 4 items. The first load asks for 4 items at key 1, and each load
        // after that asks for 20. The mediator fills the table from the network, and the lambda
        // builds a new PagingSource each time the old one is invalidated.
        return new Pager<>(new PagingConfig(20, 0, true, 4), 1,
                new ShopRemoteMediator(), () -> database.getLegacyShopDataDao().getPagingSource());
    }

    public void insertShop(Shop shop) {
        database.getLegacyShopDao().save(shop);
    }

    public void insertPickupShops(List<PickupShop> pickupShops) {
        database.getLegacyPickupShopDao().save(pickupShops);
    }

    public void insertShops(List<Shop> shopData) {
        database.getLegacyShopDao().save(shopData);
    }

    public void clearShopImages() {
        database.getLegacyShopImageDao().deleteAll();
    }

    public void insertShopImage(List<ShopImage> shopImages) {
        database.getLegacyShopImageDao().save(shopImages);
    }

    public void clearShopReportTypes() {
        database.getLegacyShopReportTypeDao().deleteAll();
    }

    public LiveData<List<ShopReportType>> getShopReportTypes() {
        return database.getLegacyShopReportTypeDao().getAll();
    }

    public void insertShopReportType(List<ShopReportType> shopReportTypes) {
        database.getLegacyShopReportTypeDao().save(shopReportTypes);
    }

    public void clearShopCategories() {
        database.getLegacyShopCategoryDao().deleteAll();
    }

    public void insertShopCategories(List<ShopCategory> shopCategories) {
        database.getLegacyShopCategoryDao().save(shopCategories);
    }

    public LiveData<List<ShopCategoryData>> getShopCategories() {
        return database.getLegacyShopCategoryDataDao().getShopCategories();
    }

    public void insertShopCategoryXRefs(List<ShopCategoryXRef> shopCategories) {
        database.getLegacyShopCategoryXRefDao().save(shopCategories);
    }

    public void insertShopCategoryNames(List<ShopCategoryName> shopCategoryNames) {
        database.getLegacyShopCategoryNameDao().save(shopCategoryNames);
    }

    public void deleteShopCategoryName(int shopCategoryId) {
        database.getLegacyShopCategoryNameDao().delete(shopCategoryId);
    }

    public void clearShopCategoryNames() {
        database.getLegacyShopCategoryNameDao().deleteAll();
    }

    public void clearShopCoupons() {
        database.getLegacyShopCouponDao().deleteAll();
    }

    public void insertShopCoupons(List<ShopCoupon> shopCoupons) {
        database.getLegacyShopCouponDao().save(shopCoupons);
    }

    /**
     * Single-coupon overload of insertShopCoupons, for saving or updating one coupon.
     */
    public void insertShopCoupon(ShopCoupon shopCoupons) {
        database.getLegacyShopCouponDao().save(shopCoupons);
    }

    public void deleteShopCoupon(int shopCouponId) {
        database.getLegacyShopCouponDao().delete(shopCouponId);
    }

    public Pager<Integer, ShopCoupon> getShopCouponPager(int shopId) {
        // shopId reaches only the mediator; the local source reads every coupon row, so the table
        // must hold only this shop's coupons.
        return new Pager<>(new PagingConfig(20, 0, true, 4), 1,
                new ShopCouponRemoteMediator(shopId), () -> database.getLegacyShopCouponDao().getShopCouponPagingSource());
    }

    public Pager<Integer, ShopCoupon> getManageShopCouponPager(int shopId) {
        // Same paging setup and mediator as getShopCouponPager, but the local rows come from the
        // management coupon query.
        return new Pager<>(new PagingConfig(20, 0, true, 4), 1,
                new ShopCouponRemoteMediator(shopId), () -> database.getLegacyShopCouponDao().getManageShopCouponPagingSource());
    }
}
