/*
 * Gives the image viewer the shop model's status, message and report-sent LiveData streams, and
 * forwards report submissions to that model. The constructor builds a new shop component and
 * injects shopModel, so injection runs once for each view model instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.image_viewer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel;

public class ShopImageViewerViewModel extends ViewModel {
    @Inject
    ShopModel shopModel;

    public ShopImageViewerViewModel() {
        DaggerShopComponent.create().inject(this);
    }

    public LiveData<LiveDataEvent<ShopStatus>> getShopStatus() {
        return shopModel.getShopStatus();
    }

    public LiveData<LiveDataEvent<String>> getMessage() {
        return shopModel.getMessage();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsSentReport() {
        return shopModel.getIsSentReport();
    }

    /**
     * Returns nothing; the outcome arrives only through the three LiveData getters above.
     */
    public void sendReport(int shopId, int shopReportTypeId, String comment) {
        shopModel.sendReport(shopId, shopReportTypeId, comment);
    }
}
