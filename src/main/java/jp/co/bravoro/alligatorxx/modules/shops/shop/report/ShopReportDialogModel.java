/*
 * Loads report types from the shop API and stores them through ShopRepository. It exposes a
 * loading flag, the shop status and the stored report types as LiveData. One shared instance is
 * created by getInstance, and its fields are filled by the shop component. Callers get report
 * types from the repository's LiveData, which changes after a load replaces the stored rows.
 * loadReportTypes itself returns nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.report;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportType;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.GetReportTypeResponse;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public class ShopReportDialogModel {

    /**
     * True while a load is running. It stays null until the first load starts.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private static ShopReportDialogModel instance;

    @Inject
    ShopApiService shopApiService;

    @Inject
    ShopRepository shopRepository;

    private ShopReportDialogModel() {
        DaggerShopComponent.create().inject(this);
    }

    public static ShopReportDialogModel getInstance() {
        // Created on the first call and returned unchanged by later ones.
        if (instance == null) {
            instance = new ShopReportDialogModel();
        }

        return instance;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopApiService.getShopState();
    }

    public LiveData<List<ShopReportType>> getShopReportTypes() {
        return shopRepository.getShopReportTypes();
    }

    private boolean isLoading() {
        Boolean isLoading = this.isLoading.getValue();
        // Null, meaning no load has ever started, counts as not loading.
        return isLoading != null && isLoading;
    }

    public void loadReportTypes() {
        // Returns at once while a load is running, so repeated calls do not start parallel
        // requests.
        if (isLoading()) return;
        // setValue may only be called on the main thread. From other threads postValue queues the
        // update instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            isLoading.setValue(true);
        } else {
            isLoading.postValue(true);
        }

        shopApiService.loadReportType(new ShopApiService.Companion.LoadReportTypeCallback() {

            @Override
            public void onResponse(@NonNull List<? extends GetReportTypeResponse.ReportType> reportTypes) {
                List<ShopReportType> shopReportTypes = reportTypes.stream()
                        .map(ShopReportType::convert)
                        .collect(Collectors.toList());

                // Clearing and inserting run in one transaction, so the old rows are replaced as
                // one step.
                shopRepository.runInTransaction(() -> {
                    shopRepository.clearShopReportTypes();
                    shopRepository.insertShopReportType(shopReportTypes);
                });
                // postValue is used because the callback thread is not known here.
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // On error the stored types stay as they were and only the flag is cleared, so a
                // later call can load again.
                isLoading.postValue(false);
            }
        });
    }
}
