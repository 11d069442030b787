/*
 * Backs the breeding-slot purchase screen. It exposes the LiveData held by the injected model
 * (payment status, products, loading flag, error message) and delegates loading and restore calls
 * to that model. It also keeps two LiveData of its own. One is a one-shot click event, fed both by
 * the view and by a local broadcast. The other is a floating-button visibility flag, driven by
 * scroll gestures. The screen must call registerBroadcastReceiver and unregisterBroadcastReceiver
 * as a pair so that the receiver is not left registered after the screen goes away.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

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

public class BreedingSlotViewModel extends ViewModel {
    /**
     * Package-visible rather than private so the member injector can assign it directly; it is
     * null until the constructor's inject call runs.
     */
    @Inject
    BreedingSlotModel breedingSlotModel;
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<ClickItem>> clickEvent = new MutableLiveData<>();

    public BreedingSlotViewModel() {
        // Injection has to come first, because the next line dereferences the injected model.
        DaggerPaymentComponent.create().inject(this);

        breedingSlotModel.init();
    }

    LiveData<LiveDataEvent<PaymentStatus>> getPaymentStatus() {
        return breedingSlotModel.getPaymentStatus();
    }
    /**
     * Returns the model's popular-ticket product LiveData, typed here as breeding-slot products.
     */
    LiveData<List<BreedingSlotProduct>> getBreedingSlotProducts() {
        return breedingSlotModel.getPopularTicketProducts();
    }
    public LiveData<Boolean> getIsLoading() {
        return breedingSlotModel.getIsLoading();
    }
    public LiveData<LiveDataEvent<String>> getErrorMessage() {
        return breedingSlotModel.getErrorMessage();
    }
    public void setClickEvent(ClickItem clickItem) {
        // postValue hands the value to the main thread, so this can be called from any thread;
        // each click gets its own event wrapper.
        clickEvent.postValue(new LiveDataEvent<>(clickItem));
    }
    public View.OnTouchListener getScrollViewTouchListener() {
        return new View.OnTouchListener() {
            // Scroll offset recorded at the start of the current gesture; MOVE events compare
            // against it, not against the previous MOVE.
            private int oldY;

            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                boolean isContinue = false;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = view.getScrollY();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // When the view cannot scroll further up it is at the top, so the button
                        // is hidden whatever the direction.
                        if(!view.canScrollVertically(-1)) {
                            isShowFab.postValue(false);
                        }
                        else if((view.getScrollY() - oldY) < 0){
                            // up
                            isShowFab.postValue(true);
                        } else {
                            // down
                            isShowFab.postValue(false);
                        }
                        break;
                }

                // Always false, so the touch is not consumed and the view still performs its own
                // scrolling.
                return isContinue;
            }
        };
    }
    public void reload() {
        loadBreedingSlotProducts();
    }
    public void loadBreedingSlotProducts() {
        breedingSlotModel.loadBreedingSlotProducts();
    }
    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ACTION_BREEDING_SLOT_PURCHASE);
        // Uses the application context, so registration does not hold a reference to an Activity.
        LocalBroadcastManager.getInstance(App.Companion.getInstance()).registerReceiver(broadcastReceiver, filter);
    }
    public void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(App.Companion.getInstance()).unregisterReceiver(broadcastReceiver);
    }
    /**
     * Initialized with the fields before the constructor body runs, so it is non-null by the time
     * either register method is called.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Null or empty actions are ignored.
            if (StringUtils.isEmpty(action)) return;

            if (action.equals(Const.ACTION_BREEDING_SLOT_PURCHASE)) {
                    // A purchase broadcast becomes the same PURCHASE event as a tap, so observers
                    // of getClickEvent handle both paths with one code path.
                    clickEvent.postValue(new LiveDataEvent<>(ClickItem.PURCHASE));
            }
        }
    };
    public void restore() {
        breedingSlotModel.restore();
    }
    public LiveData<LiveDataEvent<ClickItem>> getClickEvent() {
        return clickEvent;
    }
    public LiveData<Boolean> getIsShowFab() {
        return isShowFab;
    }

    public enum ClickItem {
        PURCHASE, TERMS_OF_PURCHASE, RESTORE, SCROLL_TOP
    }
}
