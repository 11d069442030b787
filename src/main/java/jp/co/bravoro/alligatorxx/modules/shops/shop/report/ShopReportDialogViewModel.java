/*
 * Gives the report dialog LiveData for shop status and report types, plus a call that starts
 * loading them, all by delegating to the injected ShopReportDialogModel. The model is filled in by
 * the shop component inside the no-argument constructor, so the default ViewModelProvider factory
 * can create this class.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.report;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportType;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;

public class ShopReportDialogViewModel extends ViewModel {

    @Inject
    ShopReportDialogModel shopReportDialogModel;

    public ShopReportDialogViewModel() {
        DaggerShopComponent.create().inject(this);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopReportDialogModel.getShopStatus();
    }

    public LiveData<List<ShopReportType>> getShopReportTypes() {
        return shopReportDialogModel.getShopReportTypes();
    }

    public void loadReportTypes() {
        shopReportDialogModel.loadReportTypes();
    }
}
