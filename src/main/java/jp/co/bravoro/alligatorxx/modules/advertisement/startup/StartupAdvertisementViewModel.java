/*
 * Drives the startup banner sheet. It reads the startup banner once from the injected model at
 * construction, runs a one-second countdown that gates closing, and publishes close, hide and
 * button-text changes as LiveData for the fragment and layout. updateEnableCount must be called to
 * start the countdown, and until it reaches zero close() and the back key have no effect. Display,
 * click and URL-open events are passed on to the model.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.startup;

import android.content.res.Resources;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.advertisement.DaggerAdvertisementComponent;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.StartupAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.StartupBanner;

public class StartupAdvertisementViewModel extends ViewModel {
    @Inject
    DeprecatedAdvertisementModel advertisementModel;
    private final MutableLiveData<LiveDataEvent<Boolean>> isHideAdvertisement = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> isClose = new MutableLiveData<>();
    private final MutableLiveData<String> closeButtonText = new MutableLiveData<>();
    private final StartupBanner banner;
    private int enableCount;
    /**
     * Created without a looper argument, so it uses the constructing thread's looper, and the
     * countdown runnable runs there.
     */
    private final Handler handler = new Handler();
    private Runnable updateTextRunnable;
    /**
     * Set to true once enableCount reaches zero, and never reset.
     */
    private boolean isEnableExit = false;

    public StartupAdvertisementViewModel(){
        DaggerAdvertisementComponent.create().inject(this);
        banner = advertisementModel.getStartupAdvertisement();
        Resources resources = App.getInstance().getResources();
        // Countdown length, counted in one-second ticks.
        enableCount = resources.getInteger(R.integer.enable_exit_startup_ad_wait_time);
        closeButtonText.postValue(String.format(resources.getString(R.string.close_with_count), enableCount));
    }

    public void close() {

        // Has no effect until the countdown has finished.
        if (!isEnableExit) {
            return;
        }
        isClose.postValue(new LiveDataEvent<>(true));
    }

    public void hide() {
        isHideAdvertisement.postValue(new LiveDataEvent<>(true));
    }

    /**
     * 決められた秒数掛けてEnableCountを0にする
     */
    public void updateEnableCount() {

        // With a wait of 3, the text shows 3 at first, then 2 after one second, 1 after two, and
        // the plain close text with exit enabled after three. A run that fires after exit is
        // enabled returns at once.
        updateTextRunnable = () -> {
            if (isEnableExit) {
                return;
            }
            enableCount -= 1;
            // Drops any queued copy of the current runnable before re-posting, so at most one tick
            // for it is pending.
            handler.removeCallbacks(updateTextRunnable);
            Resources resources = App.getInstance().getResources();
            if (enableCount <= 0) {
                isEnableExit = true;
                closeButtonText.postValue(resources.getString(R.string.close));
            } else {
                closeButtonText.postValue(String.format(resources.getString(R.string.close_with_count), enableCount));
                handler.postDelayed(updateTextRunnable, 1000);
            }
        };
        handler.postDelayed(updateTextRunnable, 1000);
    }

    public LiveData<LiveDataEvent<Boolean>> getIsClose() {
        return isClose;
    }

    public LiveData<LiveDataEvent<Boolean>> getIsHideAdvertisement() {
        return isHideAdvertisement;
    }

    public LiveData<LiveDataEvent<StartupBanner>> getOpenStartupBanner(){
        return advertisementModel.getOpenStartupBanner();
    }

    public StartupBanner getStartupBanner(){
        return banner;
    }

    public void onDisplayedStartupBanner(){
        advertisementModel.onDisplayedStartupBanner(banner);
    }

    public void onClickStartupBanner(){
        advertisementModel.onClickStartupBanner(banner);
    }

    public void hideStartupAdvertisement() {
        // Without a loaded banner there is nothing to hide.
        if (banner == null) {
            return;
        }
        StartupAdvertise advertise = (StartupAdvertise)AdFactory.create(AdType.STARTUP);
        advertise.hide(banner);
    }

    public boolean isEnableExit() {
        return isEnableExit;
    }


    public LiveData<String> getCloseButtonText() {
        return closeButtonText;
    }


    /**
     * backキーで終了を設定
     */
    public View.OnKeyListener getOnKeyListener() {
        return (v, keyCode, event) -> {
            // Only a back-key release that was not cancelled tries to close; every key event, back
            // or not, is reported as consumed.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!event.isCanceled()) {
                    close();
                    return true;
                }
            }
            return true;
        };
    }

}
