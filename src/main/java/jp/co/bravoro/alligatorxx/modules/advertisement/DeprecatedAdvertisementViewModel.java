/*
 * Forwards common-banner loading, display reporting and click reporting to
 * DeprecatedAdvertisementModel, and exposes the model's LiveData to the view. It requests the
 * banner as soon as it is constructed.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.advertisement.DaggerAdvertisementComponent;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

/** @noinspection removal*/
@Deprecated
public class DeprecatedAdvertisementViewModel extends ViewModel {
    @Inject
    DeprecatedAdvertisementModel advertisementModel;

    public DeprecatedAdvertisementViewModel() {
        // Injection has to come first: advertisementModel stays null until the component fills it,
        // so calling loadCommonBanner before this line would throw.
        DaggerAdvertisementComponent.create().inject(this);
        loadCommonBanner();
    }

    public void loadCommonBanner() {
        advertisementModel.loadCommonBanner();
    }

    public LiveData<CommonBanner> getCommonBanner() {
        return advertisementModel.getCommonBanner();
    }

    public LiveData<LiveDataEvent<CommonBanner>> getOpenAdvertisement() {
        return advertisementModel.getOpenCommonBanner();
    }

    public void onDisplayed(CommonBanner commonBanner) {
        advertisementModel.onDisplayedCommonBanner(commonBanner);
    }

    public void onClick(CommonBanner commonBanner) {
        advertisementModel.onClickCommonBanner(commonBanner);
    }
}
