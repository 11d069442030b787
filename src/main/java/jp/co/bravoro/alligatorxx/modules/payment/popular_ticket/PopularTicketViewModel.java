/*
 * Backs the popular-ticket screen. It exposes the state of an injected PopularTicketModel as
 * LiveData and forwards load, restore, join and use-ticket requests to it. It also keeps two
 * pieces of its own state. Clicks arrive as ClickItem values through setClickEvent or through a
 * local purchase broadcast, and are published as events on clickEvent. A touch listener on the
 * scroll view uses the scroll direction to decide whether the floating button should show. The
 * receiver must be registered with registerBroadcastReceiver and later released with
 * unregisterBroadcastReceiver.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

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

public class PopularTicketViewModel extends ViewModel {
    @Inject PopularTicketModel popularTicketModel;

    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<ClickItem>> clickEvent = new MutableLiveData<>();

    public enum ClickItem {
        PURCHASE,
        USE_TICKET,
        JOIN_POPULAR_USER,
        TERMS_OF_PURCHASE,
        RESTORE,
        SCROLL_TOP
    }

    public PopularTicketViewModel() {
        // Injection must come first: init is called on the injected model, and that field stays
        // null until the component fills it.
        DaggerPaymentComponent.create().inject(this);
        popularTicketModel.init();
    }

    LiveData<LiveDataEvent<PaymentStatus>> getPaymentStatus() {
        return this.popularTicketModel.getPaymentStatus();
    }

    LiveData<List<PopularTicketProduct>> getPopularTicketProducts() {
        return popularTicketModel.getPopularTicketProducts();
    }

    public LiveData<Boolean> getIsLoading() {
        return popularTicketModel.getIsLoading();
    }

    public LiveData<LiveDataEvent<String>> getErrorMessage() {
        return popularTicketModel.getErrorMessage();
    }

    public LiveData<LiveDataEvent<Long>> getTicketUsingReservedDate() {
        return popularTicketModel.getTicketUsingReservedDate();
    }

    public void setClickEvent(ClickItem clickItem) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers see only the last one.
        clickEvent.postValue(new LiveDataEvent<>(clickItem));
    }

    public LiveData<Boolean> getIsEntry() {
        return popularTicketModel.getIsEntry();
    }

    public LiveData<Boolean> getIsWithinTheMaximumDisplayCount() {
        return popularTicketModel.getIsWithinTheMaximumDisplayCount();
    }

    public LiveData<Boolean> getIsReachedRequiredLevel() {
        return popularTicketModel.getIsReachedRequiredLevel();
    }

    public LiveData<Boolean> getNotDuringCooldown() {
        return popularTicketModel.getNotDuringCooldown();
    }

    public LiveData<Long> getReservedDate() {
        return popularTicketModel.getReservedDate();
    }

    public LiveData<Long> getEntryDate() {
        return popularTicketModel.getEntryDate();
    }

    public LiveData<Integer> getTicketCount() {
        return popularTicketModel.getTicketCount();
    }

    public LiveData<Integer> getRemainingLevel() {
        return popularTicketModel.getRemainingLevel();
    }

    public LiveData<Long> getRemainingDate() {
        return popularTicketModel.getRemainingDate();
    }

    public View.OnTouchListener getScrollViewTouchListener() {
        return new View.OnTouchListener() {
            private int oldY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The scroll offset at touch-down is the baseline for every MOVE in the
                        // same gesture.
                        oldY = v.getScrollY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // At the top of the content the button is hidden, whatever the direction.
                        if (!v.canScrollVertically(-1)) {
                            isShowFab.postValue(false);
                        } else {
                            // A negative difference means the content moved back toward the top.
                            // For example, oldY 500 and a current offset of 420 give -80, which
                            // shows the button, while a difference of zero hides it.
                            int diffY = v.getScrollY() - oldY;

                            if (diffY < 0) { // scroll up
                                isShowFab.postValue(true);
                            } else { // scroll down
                                isShowFab.postValue(false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                    default:
                        break;

                }
                // Returning false leaves the event unconsumed, so the view's own touch handling,
                // including scrolling, still runs.
                return false;
            }
        };
    }

    public void reload() {
        loadPopularTicketProducts();
    }

    public void loadPopularTicketProducts() {
        popularTicketModel.loadPopularTicketProducts();
    }

    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ACTION_POPULAR_TICKET_PURCHASE);
        // LocalBroadcastManager keeps the receiver until unregisterBroadcastReceiver is called
        // with this same instance.
        LocalBroadcastManager.getInstance(App.Companion.getInstance()).registerReceiver(broadcastReceiver, filter);

    }

    public void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(App.Companion.getInstance()).unregisterReceiver(broadcastReceiver);
    }

    public void useTicket(long entryDate) {
        popularTicketModel.usePopularTicket(entryDate);
    }

    public void restore() {
        popularTicketModel.restore();
    }

    public void joinPopularUser() {
        popularTicketModel.joinPopularUser();
    }

    /**
     * The field is created with each view model, so register and unregister always refer to the
     * same receiver.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is ignored before the equals call could be reached.
            if (StringUtils.isEmpty(action)) { return; }

            if (action.equals(Const.ACTION_POPULAR_TICKET_PURCHASE)) {
                    clickEvent.postValue(new LiveDataEvent<>(ClickItem.PURCHASE));
            }
        }
    };

    public LiveData<LiveDataEvent<ClickItem>> getClickEvent() {
        return clickEvent;
    }

    public LiveData<Boolean> getIsShowFab() {
        return isShowFab;
    }
}
