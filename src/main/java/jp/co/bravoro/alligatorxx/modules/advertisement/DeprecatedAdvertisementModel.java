/*
 * Holds advertisement banner state behind one lazily created instance. loadCommonBanner publishes
 * the common banner, or null while ads are disabled, into a LiveData that views observe. Display
 * and click callbacks report the banner id to AdvertisementUtils. Clicks also emit a LiveDataEvent
 * that observers use to open the banner. The startup banner is returned directly by
 * getStartupAdvertisement rather than through LiveData, but its click event travels the same way
 * as the common one.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.bravoro.alligatorxx.common.AdvertisementUtils;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.service.ad.Ad;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;
import jp.co.bravoro.alligatorxx.service.ad.StartupBanner;

/** @noinspection removal*/
@Deprecated
public class DeprecatedAdvertisementModel {
    /**
     * Created on the first getInstance call and then kept in this static field; because the
     * constructor is private, getInstance is the only way to obtain the model.
     */
    private static DeprecatedAdvertisementModel instance;
    private final MutableLiveData<LiveDataEvent<CommonBanner>> openCommonBanner = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<StartupBanner>> openStartupBanner = new MutableLiveData<>();
    /**
     * After a load this holds either the banner from AdvertisementUtils.getBanner or null when
     * Ad.isDisabled() returned true.
     */
    private final MutableLiveData<CommonBanner> commonBanner = new MutableLiveData<>();

    private DeprecatedAdvertisementModel() {

    }

    public static DeprecatedAdvertisementModel getInstance() {
        if (instance == null) {
            instance = new DeprecatedAdvertisementModel();
        }
        return instance;
    }

    /** 広告読み込み */
    public void loadCommonBanner() {
        // Posting null rather than returning early lets observers clear a banner that was shown
        // before ads were disabled.
        if (Ad.isDisabled()) {
            commonBanner.postValue(null);
            return;
        }
        commonBanner.postValue(AdvertisementUtils.getBanner(AdType.COMMON));
    }

    void onDisplayedCommonBanner(CommonBanner commonBanner) {
        AdvertisementUtils.recordView(commonBanner.getId());
    }

    public void onClickCommonBanner(CommonBanner commonBanner) {
        AdvertisementUtils.recordClick(commonBanner.getId());
        // postValue hands the event to the main thread later, so this may be called from any
        // thread.
        openCommonBanner.postValue(new LiveDataEvent<>(commonBanner));
    }

    LiveData<LiveDataEvent<CommonBanner>> getOpenCommonBanner() {
        return openCommonBanner;
    }

    public StartupBanner getStartupAdvertisement() {
        return AdvertisementUtils.getStartupBanner(AdType.STARTUP);
    }

    public LiveData<LiveDataEvent<StartupBanner>> getOpenStartupBanner() {
        return openStartupBanner;
    }

    public void onDisplayedStartupBanner(StartupBanner startupBanner) {
        AdvertisementUtils.recordView(startupBanner.getId());
    }

    public void onClickStartupBanner(StartupBanner startupBanner) {
        AdvertisementUtils.recordClick(startupBanner.getId());
        // setValue delivers at once and must run on the main thread, unlike the postValue used for
        // common banner clicks.
        openStartupBanner.setValue(new LiveDataEvent<>(startupBanner));
    }

    public LiveData<CommonBanner> getCommonBanner() {
        return commonBanner;
    }
}
