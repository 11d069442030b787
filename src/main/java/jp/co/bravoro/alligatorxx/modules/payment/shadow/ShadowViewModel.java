/*
 * Holds the state for the shadow purchase screen. The product list, loading flag, payment status
 * and error messages come straight from the injected ShadowModel. The constructor injects and
 * initializes that model, and the load, reload and restore calls forward to it. User actions
 * become one-shot ClickItem events, either through setClickEvent or through the local broadcast
 * receiver, which turns item purchase broadcasts into PURCHASE. The receiver only hears broadcasts
 * between registerBroadcastReceiver and unregisterBroadcastReceiver, and a touch listener drives
 * fab visibility from the scroll direction.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

import org.apache.commons.lang3.StringUtils;

public class ShadowViewModel extends ViewModel {
    public enum ClickItem {
        PURCHASE,
        SETTING,
        TERMS_OF_PURCHASE,
        RESTORE,
        SCROLL_TOP;
    }

    @Inject
    ShadowModel shadowModel;
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<ClickItem>> clickEvent = new MutableLiveData<>();

    public ShadowViewModel() {
        // Injection has to come before shadowModel.init(), because the field stays null until the
        // component fills it.
        DaggerPaymentComponent.create().inject(this);
        shadowModel.init();
    }

    LiveData<LiveDataEvent<PaymentStatus>> getPaymentStatus() {
        return shadowModel.getPaymentStatus();
    }

    LiveData<List<ShadowProduct>> getShadowProducts() { return shadowModel.getShadowProducts(); }

    public LiveData<Boolean> getIsLoading() { return shadowModel.getIsLoading(); }

    public LiveData<LiveDataEvent<String>> getErrorMessage() { return shadowModel.getErrorMessage(); }

    /**
     * postValue can be called from any thread and delivers on the main thread later; if several
     * values are posted before that, observers only get the last one.
     */
    public void setClickEvent(ClickItem clickItem) { clickEvent.postValue(new LiveDataEvent<>(clickItem)); }

    public View.OnTouchListener getScrollViewTouchListener() {
        return new View.OnTouchListener() {
            // oldY belongs to each listener instance and is set on ACTION_DOWN, so every gesture
            // is measured from its own starting scroll offset.
            private int oldY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = v.getScrollY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Calling performClick on release lets the view's click and accessibility
                        // handling still run for touches seen here.
                        v.performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // canScrollVertically(-1) being false means the view is already at the
                        // top, so the fab is hidden there.
                        if (!v.canScrollVertically(-1)) {
                            isShowFab.postValue(false);
                        } else {
                            // For example, a touch that starts at scrollY 500 and moves to 300
                            // gives dY -200 and shows the fab, while a move to 600 gives 100 and
                            // hides it.
                            int dY = v.getScrollY() - oldY;
                            if (dY < 0) isShowFab.postValue(true);
                            else isShowFab.postValue(false);
                        }
                }
                // Returning false leaves the event unconsumed, so the view still scrolls normally.
                return false;
            }
        };
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with a null or empty action are ignored.
            if (StringUtils.isEmpty(action)) return;

            if (action.equals(Const.ACTION_SHADOW_PURCHASE)) {
                    clickEvent.postValue(new LiveDataEvent<>(ClickItem.PURCHASE));
            }
        }
    };

    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ACTION_SHADOW_PURCHASE);
        // Each call here needs a matching unregisterBroadcastReceiver, because the receiver keeps
        // this ViewModel reachable from the broadcast manager.
        LocalBroadcastManager.getInstance(App.Companion.getInstance()).registerReceiver(broadcastReceiver, filter);
    }

    public void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(App.Companion.getInstance()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Does exactly the same as loadShadowProducts.
     */
    public void reload() { loadShadowProducts(); }

    public void loadShadowProducts() { shadowModel.loadShadowProducts(); }

    public void restore() { shadowModel.restore(); }

    public LiveData<LiveDataEvent<ClickItem>> getClickEvent() { return clickEvent; }

    public LiveData<Boolean> getIsShowFab() { return isShowFab; }
}
