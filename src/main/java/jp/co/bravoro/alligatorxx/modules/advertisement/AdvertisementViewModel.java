/*
 * Exposes the common banner to the UI by forwarding every call to an injected
 * DeprecatedAdvertisementModel: the banner and open-banner streams come from the model, and
 * display and click notifications go back to it.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.advertisement.DaggerAdvertisementComponent;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

public class AdvertisementViewModel extends ViewModel {
    @Inject
    DeprecatedAdvertisementModel advertisementModel;

    public AdvertisementViewModel(){
        super();
        // Injection has to come first, because loadCommonBanner dereferences the injected model;
        // each new view model therefore starts a banner load as soon as it is built.
        DaggerAdvertisementComponent.create().inject(this);
        loadCommonBanner();
    }

    public void loadCommonBanner() {
        advertisementModel.loadCommonBanner();
    }

    public LiveData<CommonBanner> getCommonBanner(){
        return advertisementModel.getCommonBanner();
    }

    public LiveData<LiveDataEvent<CommonBanner>> getOpenAdvertisement(){
        return advertisementModel.getOpenCommonBanner();
    }

    public void onDisplayed(CommonBanner banner){
        advertisementModel.onDisplayedCommonBanner(banner);
    }

    public void onClick(CommonBanner banner){
        advertisementModel.onClickCommonBanner(banner);
    }
}
