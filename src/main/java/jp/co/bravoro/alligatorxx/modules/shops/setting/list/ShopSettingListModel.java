/*
 * Keeps one shared model for the shop settings list that fetches data through ShopApiService and
 * writes it into ShopRepository, which the screen then observes through getManagementShops.
 * loadConfig, loadManagementShops and renewal check the shared isLoading flag, return early while
 * it is set, set it before calling the API, and clear it in both response and error callbacks.
 * Shop and category responses are converted to database entities and written inside a repository
 * transaction that replaces the earlier rows. Requests to open a shop's settings are passed on as
 * LiveDataEvent values through openSettingShopId.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryName;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategory;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public class ShopSettingListModel {

    @Inject
    ShopApiService shopApiService;
    @Inject
    ShopRepository shopRepository;

    /**
     * Shared instance: getInstance creates it on first use and calls init on every call, not only
     * the first.
     */
    private static ShopSettingListModel instance;
    public static ShopSettingListModel getInstance() {
        if (instance == null) instance = new ShopSettingListModel();
        instance.init();
        return instance;
    }

    /**
     * Null before the first load; the private isLoading() reads null as false.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Each openShopSetting call posts a new wrapper around the shop id.
     */
    private final MutableLiveData<LiveDataEvent<Integer>> openSettingShopId = new MutableLiveData<>();

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }
    public LiveData<LiveDataEvent<Integer>> getOpenSettingShopId() {
        return openSettingShopId;
    }


    /**
     * Private, so instances come only from getInstance; the component fills shopApiService and
     * shopRepository here, before any other method can use them.
     */
    private ShopSettingListModel() {
        DaggerShopComponent.create().inject(this);
    }

    private void init() {

    }

    public void openShopSetting(int shopId) {
        // postValue lets callers on any thread use this; if two ids are posted before the main
        // thread applies them, observers receive only the last.
        openSettingShopId.postValue(new LiveDataEvent<>(shopId));
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopApiService.getShopState();
    }

    public LiveData<List<ShopData>> getManagementShops() {
        return shopRepository.getManagementShops();
    }

    /**
     * Unboxes the flag without a null check failing, so an unset value counts as not loading.
     */
    private boolean isLoading() {
        Boolean b = isLoading.getValue();
        return b != null && b;
    }
    public void loadConfig() {
        if (isLoading()) return;
        isLoading.postValue(true);
        shopApiService.loadConfig(new ShopApiService.Companion.LoadConfigCallback() {
            @Override
            public void onResponse(int maxImageCount) {
                // Saves the server's image limit in User settings under "max_shop_image_count" so
                // later code can read it without another request.
                User.setInt("max_shop_image_count", maxImageCount);
                // setValue must run on the main thread, so this callback assumes it is delivered
                // there, unlike the others that use postValue.
                isLoading.setValue(false);
            }

            @Override
            public void onError() {
                isLoading.setValue(false);
            }
        });
    }

    public void loadManagementShops() {
        if (isLoading()) return;
        isLoading.postValue(true);
        shopApiService.loadManagementShops(new ShopApiService.Companion.LoadManagementShopsCallback() {
            @Override
            public void onResponse(List<? extends Shop> shops) {
                // Conversion happens outside the transaction, passing true as renewal does for a
                // single shop.
                List<jp.co.bravoro.alligatorxx.modules.database.shop.Shop> dbShops = shops.stream()
                        .map(shop -> jp.co.bravoro.alligatorxx.modules.database.shop.Shop.Companion.convert(shop, true))
                        .collect(Collectors.toList());
                // Clearing and inserting run as one transaction; an empty response still clears,
                // so the stored list becomes empty.
                shopRepository.runInTransaction(() -> {
                    shopRepository.clearManagementShops();
                    if (!shops.isEmpty()) {
                        shopRepository.insertShops(dbShops);
                        ArrayList<ShopImage> imageList = new ArrayList<>();
                        // Each shop can give several image rows, so all of them are collected into
                        // one list for a single insert.
                        shops.stream().forEach(shop -> imageList.addAll(ShopImage.convert(shop)));
                        shopRepository.insertShopImage(imageList);
                    }
                });
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // On error the stored shops stay as they were.
                isLoading.postValue(false);
            }
        });
    }

    public void renewal(int shopId) {
        if (isLoading()) return;
        // -1 is rejected before the flag is set, so no request is made and the loading state does
        // not change.
        if (shopId == -1) return;
        isLoading.postValue(true);
        shopApiService.renewal(shopId, new ShopApiService.Companion.RenewalShopSettingCallback() {
            @Override
            public void onResponse(Shop shop) {
                // Only this shop's row and images are replaced; deleting the images first keeps
                // images the server no longer returns from staying behind.
                shopRepository.runInTransaction(() -> {
                    shopRepository.deleteShop(shopId);
                    shopRepository.deleteShopImages(shopId);
                    shopRepository.insertShop(jp.co.bravoro.alligatorxx.modules.database.shop.Shop.Companion.convert(shop, true));
                    shopRepository.insertShopImage(ShopImage.convert(shop));
                });
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * No isLoading check or update, so this can run alongside the other loads and does not drive
     * the loading indicator.
     */
    public void loadShopCategories() {
        shopApiService.loadShopCategories(new ShopApiService.Companion.LoadShopCategoriesCallback() {
            @Override
            public void onResponse(ArrayList<ShopCategory> shopCategories) {
                // A null response becomes an empty list, so the transaction below then just
                // empties both category tables.
                List<jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategory> categories = (shopCategories != null) ? shopCategories.stream()
                        .map(jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategory.Companion::convertShopCategory)
                        .collect(Collectors.toList()) : new ArrayList<>();
                // Flattens the names of every category into one list; two categories with two
                // names each give four entries.
                List<jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryName> categoryNames = (shopCategories != null) ? shopCategories.stream()
                        .flatMap(category -> category.getNames().stream())
                        .map(ShopCategoryName.Companion::convertShopCategoryName)
                        .collect(Collectors.toList()) : new ArrayList<>();
                shopRepository.runInTransaction(() -> {
                    shopRepository.clearShopCategories();
                    shopRepository.insertShopCategories(categories);
                    shopRepository.clearShopCategoryNames();
                    // Passing through a HashSet drops names that are equal by ShopCategoryName's
                    // equals and hashCode, and does not keep their order.
                    shopRepository.insertShopCategoryNames(new ArrayList<>(new HashSet<>(categoryNames)));
                });
            }

            // On error the stored categories are kept.
            @Override
            public void onError() {
                // do nothing.
            }
        });
    }

}
