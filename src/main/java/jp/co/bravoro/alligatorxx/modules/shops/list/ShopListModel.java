/*
 * Holds shared state and data access behind the shop list screens. It forwards shop status, pickup
 * shops and the shop pager from the api service and repository. It keeps the category filter ids
 * and the coupon flag in memory, and carries visit and refresh signals as LiveData that view
 * models expose. loadShopCategories fetches categories from the api and replaces the stored
 * categories and their names in the repository. The injected fields must be set before any
 * forwarding method runs, and the constructor does this through the shop component.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.Pager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryName;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategory;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public class ShopListModel {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ShopListModel instance;
    @Inject
    ShopApiService shopApiService;
    @Inject
    ShopRepository shopRepository;
    /**
     * Ordered list that addFilterShopCategoryIds keeps free of duplicates;
     * getFilterShopCategoryIds hands out this same list object.
     */
    private final List<Integer> filterShopCategoryIds = new ArrayList<>();
    private Boolean hasCoupon = false;
    private final MutableLiveData<LiveDataEvent<Integer>> visitShopId = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> shouldRefresh = new MutableLiveData<>();

    @Inject
    public ShopListModel() {
        DaggerShopComponent.create().inject(this);
    }

    public static ShopListModel getInstance() {
        if (instance == null) {
            instance = new ShopListModel();
        }
        return instance;
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopApiService.getShopState();
    }

    public LiveData<List<PickupShop>> getPickupShops() {
        return shopRepository.getPickupShops();
    }

    public Pager<Integer, ShopData> getShopPager() {
        return shopRepository.getShopPager();
    }

    /**
     * postValue hands the value to the main thread, so it can be called from any thread; if
     * several posts land before the main thread runs, observers see only the last one.
     */
    public void setVisitShopId(int shopId) {
        visitShopId.postValue(new LiveDataEvent<>(shopId));
    }

    public LiveData<LiveDataEvent<Integer>> getVisitShopId() {
        return visitShopId;
    }

    public void addFilterShopCategoryIds(int filterShopCategoryId) {
        if (filterShopCategoryIds.contains(filterShopCategoryId)) {
            return;
        }
        filterShopCategoryIds.add(filterShopCategoryId);
    }

    public void removeFilterShopCategoryIds(int filterShopCategoryId) {
        if (!filterShopCategoryIds.contains(filterShopCategoryId)) {
            return;
        }
        // The id is turned into a position first because List<Integer>.remove(int) removes by
        // index. Passing the id directly would target a position instead: with ids [3, 5],
        // remove(5) would throw rather than remove the id 5.
        int indexOf = filterShopCategoryIds.indexOf(filterShopCategoryId);
        if (indexOf == -1) {
            return;
        }
        filterShopCategoryIds.remove(indexOf);
    }

    public void loadShopCategories() {
        shopApiService.loadShopCategories(new ShopApiService.Companion.LoadShopCategoriesCallback() {
            @Override
            public void onResponse(ArrayList<ShopCategory> shopCategories) {
                // A null response becomes two empty lists, so the transaction below still clears
                // both tables and leaves them empty.
                List<jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategory> shopCategoryData = shopCategories != null ?
                        shopCategories.stream()
                                .map(jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategory.Companion::convertShopCategory)
                                .collect(Collectors.toList())
                        : new ArrayList<>();

                List<ShopCategoryName> shopCategoryNameData = shopCategories != null ?
                        shopCategories.stream()
                                .flatMap(shopCategory -> shopCategory.getNames().stream())
                                .map(ShopCategoryName.Companion::convertShopCategoryName)
                                .collect(Collectors.toList())
                        : new ArrayList<>();

                // Categories are cleared and reinserted before names inside one runInTransaction
                // call, so both replacements are grouped together; going through a HashSet also
                // drops the original order of the names.
                shopRepository.runInTransaction(() -> {
                    shopRepository.clearShopCategories();
                    shopRepository.insertShopCategories(shopCategoryData);
                    shopRepository.clearShopCategoryNames();
                    // Duplicate names are dropped before storing
                    shopRepository.insertShopCategoryNames(new ArrayList<>(new HashSet<>(shopCategoryNameData)));
                });
            }

            // An error leaves the stored categories and names as they were.
            @Override
            public void onError() {

            }
        });
    }

    public LiveData<List<ShopCategoryData>> getShopCategories() {
        return shopRepository.getShopCategories();
    }

    public List<Integer> getFilterShopCategoryIds() {
        return filterShopCategoryIds;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public LiveData<LiveDataEvent<Boolean>> getShouldRefresh() {
        return shouldRefresh;
    }

    /**
     * Each call posts a new event wrapping true; ShopListViewModel.shouldRefresh exposes this same
     * LiveData.
     */
    public void refresh() {
        shouldRefresh.postValue(new LiveDataEvent<>(true));
    }
}
