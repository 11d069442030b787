/*
 * Holds shop screen state for the whole process. It fetches a shop from the API, rewrites the
 * local shop, image and category rows in one repository transaction, then publishes the shop id.
 * shopFilteredByShopID, a switchMap over filterShopId, then emits the stored ShopData from the
 * repository. One isLoading flag guards both loading and report sending, so neither starts while
 * the other runs. Messages and report results are wrapped in LiveDataEvent so each is consumed
 * once.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategory;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryName;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRef;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class ShopModel {
    @Inject
    ShopApiService shopApiService;
    @Inject
    ShopRepository shopRepository;

    /**
     * Created on the first getInstance call.
     */
    private static ShopModel instance;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> message = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> isSentReport = new MutableLiveData<>();
    /**
     * The id whose stored ShopData is observed; it is -1 while a load runs and before any load.
     */
    private final MutableLiveData<Integer> filterShopId = new MutableLiveData<>();
    /**
     * Rebuilt by init on every getInstance, so callers should fetch it after calling getInstance.
     */
    private LiveData<ShopData> shopFilteredByShopID;

    private ShopModel() {
        // The API service and repository are injected here, before any other member uses them.
        DaggerShopComponent.create().inject(this);

        // Each new id swaps the output to the repository LiveData for that id.
        shopFilteredByShopID = Transformations.switchMap(filterShopId, this::getShopData);
    }

    public static ShopModel getInstance() {
        if(instance == null) {
            instance = new ShopModel();
        }
        // init runs on every call, not only on creation, so each caller resets the observed id to
        // -1 and gets a new switchMap LiveData.
        instance.init();
        return instance;
    }

    private void init() {
        filterShopId.postValue(-1);
        shopFilteredByShopID = Transformations.switchMap(filterShopId, this::getShopData);
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<LiveDataEvent<String>> getMessage() {
        return message;
    }

    public LiveData<ShopData> getShopFilteredByShopID() {
        return shopFilteredByShopID;
    }

    public void setShopId(int id) {
        // setValue must run on the main thread and takes effect at once, unlike the postValue
        // calls elsewhere.
        filterShopId.setValue(id);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopApiService.getShopState();
    }

    public LiveData<ShopData> getShopData(int id) {
        return shopRepository.getShop(id);
    }

    public LiveData<LiveDataEvent<Boolean>> getIsSentReport() {
        return isSentReport;
    }

    private boolean isLoading() {
        Boolean isLoading = this.isLoading.getValue();
        // Null counts as not loading.
        return isLoading != null && isLoading;
    }

    public void loadShopData(int id) {
        // Ignored while a load or a report is running.
        if(isLoading()) return;

        // Observers switch to id -1 first, so the old shop is not shown while the new one is
        // fetched; an id of -1 stops here without a request.
        filterShopId.postValue(-1);
        if(id == -1) return;

        // Uses setValue, so the caller must be on the main thread.
        isLoading.setValue(true);

        shopApiService.getShop(id, new ShopApiService.Companion.GetShopSettingCallback() {
            @Override
            public void onResponse(@NonNull Shop shop) {
                // Builds three lists from the response's categories: the category rows, all their
                // names flattened, and the shop–category link rows.
                List<ShopCategory> shopCategories = shop.getShopCategories().stream()
                        .map(ShopCategory.Companion::convertShopCategory)
                        .collect(Collectors.toList());

                List<ShopCategoryName> shopCategoryNames = shop.getShopCategories().stream()
                        .flatMap(sc -> sc.getNames().stream())
                        .map(ShopCategoryName.Companion::convertShopCategoryName)
                        .collect(Collectors.toList());

                List<ShopCategoryXRef> shopCategoryXRefs = shop.getShopCategories().stream()
                        .map(sc -> new ShopCategoryXRef(shop.getId(), sc.getId()))
                        .collect(Collectors.toList());

                // All the deletes and inserts run inside one repository transaction.
                shopRepository.runInTransaction(() -> {
                    // The old shop and its images are deleted first, so rows from an earlier fetch
                    // do not remain.
                    shopRepository.deleteShop(id);
                    shopRepository.deleteShopImages(id);
                    shopRepository.insertShop(jp.co.bravoro.alligatorxx.modules.database.shop.Shop.Companion.convert(shop, false));
                    shopRepository.insertShopImage(ShopImage.convert(shop));
                    shopRepository.insertShopCategories(shopCategories);
                    // Each category's names are cleared before the new names are inserted.
                    shopCategories.stream().forEach(sc -> shopRepository.deleteShopCategoryName(sc.getId()));
                    // The HashSet inserts names that are equal under ShopCategoryName's equality
                    // only once, and does not keep their order.
                    shopRepository.insertShopCategoryNames(new ArrayList<>(new HashSet<>(shopCategoryNames)));
                    shopRepository.insertShopCategoryXRefs(shopCategoryXRefs);
                });

                // Publishes the id from the response, after which the switchMap reads the stored
                // shop.
                filterShopId.postValue(shop.getId());
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // On failure only the loading flag clears, and filterShopId stays -1.
                isLoading.postValue(false);
            }
        });
    }

    public void sendReport(int shopId, int reportTypeId, @NonNull String description) {
        if(isLoading()) return;

        // Shares the loading flag with loadShopData.
        isLoading.setValue(true);

        shopApiService.sendReportType(shopId, reportTypeId, description, new ShopApiService.Companion.SendReportTypeCallback() {
            @Override
            public void onResponse() {
                // On success the report flag and a completion message are posted, each as a
                // one-time event.
                isSentReport.postValue(new LiveDataEvent<>(true));
                message.postValue(new LiveDataEvent<>(App.getInstance().getString(R.string.action_report_complete_message)));
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }
}
