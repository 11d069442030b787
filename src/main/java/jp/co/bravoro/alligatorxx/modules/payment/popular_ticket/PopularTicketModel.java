/*
 * Keeps popular-ticket state in a single lazily created instance: product list, eligibility flags,
 * dates, counts and a loading flag, all exposed as read-only LiveData. Load, use and join each set
 * isLoading to true, call the billing helper or payment API, and clear it in every callback;
 * restore sets it without a guard and leaves clearing to the billing listeners set in the
 * constructor. A successful use or join, and the billing helper's complete-purchases callback,
 * each trigger a reload, so the fields follow the latest response. isLoading also acts as a guard
 * that drops a load, use or join requested while another is in flight.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.PopularTicket;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.payment.SimpleBillingUpdateListener;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

public class PopularTicketModel {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PopularTicketModel instance;

    @Inject
    PopularTicketBilling popularTicketBilling;
    @Inject
    PaymentApiService paymentApiService;

    /**
     * Null until something posts to it; isLoading() treats null as not loading.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<List<PopularTicketProduct>> popularTicketProducts = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Long>> ticketUsingReservedDate = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isEntry = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isWithinTheMaximumDisplayCount = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isReachedRequiredLevel = new MutableLiveData<>();
    private final MutableLiveData<Boolean> notDuringCooldown = new MutableLiveData<>();
    private final MutableLiveData<Long> reservedDate = new MutableLiveData<>();
    private final MutableLiveData<Long> entryDate = new MutableLiveData<>();
    private final MutableLiveData<Integer> ticketCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> remainingLevel = new MutableLiveData<>();
    private final MutableLiveData<Long> remainingDate = new MutableLiveData<>();

    private PopularTicketModel() {
        // Must come first: the listener setup below dereferences popularTicketBilling.
        DaggerPaymentComponent.create().inject(this);

        popularTicketBilling.setBillingUpdateListener(new SimpleBillingUpdateListener() {
            @Override
            public void onLoadEnd() {
                super.onLoadEnd();

                // postValue can be called from any thread, so this callback does not need to
                // arrive on the main thread.
                isLoading.postValue(false);
            }
        });
        popularTicketBilling.setCompletePurchasesListener(() -> {
            // setValue rather than postValue: a posted false is applied only later on the main
            // thread, so the isLoading() check in loadPopularTicketProducts would still read true
            // and skip the reload; setValue must be called on the main thread.
            isLoading.setValue(false);

            loadPopularTicketProducts();
        });
    }

    public static PopularTicketModel getInstance() {
        if (instance == null) {
            instance = new PopularTicketModel();
        }
        return instance;
    }

    public void init() {
        isLoading.postValue(false);
    }

    LiveData<LiveDataEvent<PaymentStatus>> getPaymentStatus() {
        return popularTicketBilling.paymentApiService.getPaymentStatus();
    }

    private boolean isLoading() {
        // Null counts as false, so the first action runs even when init was never called.
        return isLoading.getValue() != null && isLoading.getValue();
    }

    public void loadPopularTicketProducts() {
        if (isLoading()) {
            return;
        }

        // Set before the request starts, so a load, use or join arriving during it is dropped by
        // the guard.
        isLoading.postValue(true);
        popularTicketBilling.loadPopularTicketProducts(new PopularTicketBilling.LoadPopularTicketProductsListener() {
            @Override
            public void onResponse(
                    List<PopularTicketProduct> popularTicketProducts,
                    int ticketCount,
                    int appearedCount,
                    boolean isEntry,
                    boolean isReachedRequiredLevel,
                    boolean isWithinTheMaximumDisplayCount,
                    boolean notDuringCooldown,
                    int remainingLevel,
                    long remainingDate,
                    long entryDate,
                    long reservedDate
            ) {
                // 金額の高い順にソート
                Collections.sort(popularTicketProducts, (o1, o2) -> Long.compare(o2.getPriceValue(), o1.getPriceValue()));

                // Long.compare with o2 first reverses the order: products priced 300 and 1200 end
                // up as 1200, then 300. The list is sorted in place before it is posted.
                PopularTicketModel.this.popularTicketProducts.postValue(popularTicketProducts);
                PopularTicketModel.this.isEntry.postValue(isEntry);
                PopularTicketModel.this.isWithinTheMaximumDisplayCount.postValue(isWithinTheMaximumDisplayCount);
                PopularTicketModel.this.isReachedRequiredLevel.postValue(isReachedRequiredLevel);
                PopularTicketModel.this.notDuringCooldown.postValue(notDuringCooldown);
                PopularTicketModel.this.reservedDate.postValue(reservedDate);
                PopularTicketModel.this.entryDate.postValue(entryDate);
                PopularTicketModel.this.ticketCount.postValue(ticketCount);
                PopularTicketModel.this.remainingLevel.postValue(remainingLevel);
                PopularTicketModel.this.remainingDate.postValue(remainingDate);
                // The ticket count is also handed to PopularTicket.setCount, outside the LiveData
                // fields.
                PopularTicket.setCount(ticketCount);
                isLoading.postValue(false);
            }

            @Override
            public void onFailure(BillingResult billingResult) {
                // Failure and error only clear the flag; the product list and other fields keep
                // their previous values.
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    public void usePopularTicket(long entryDate) {
        if (isLoading()) {
            return;
        }

        isLoading.postValue(true);
        paymentApiService.usePopularTicket(entryDate, new PaymentApiService.UsePopularTicketListener() {
            @Override
            public void onUsed() {
                // setValue for the same reason as in the constructor: the reload below must see
                // the flag already false or its guard returns early.
                isLoading.setValue(false);
                ticketUsingReservedDate.postValue(new LiveDataEvent<>(entryDate));
                loadPopularTicketProducts();
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * The flag set here is cleared only by a later billing listener or another action's callback,
     * since this method has no guard and no callback of its own.
     */
    public void restore() {
        isLoading.postValue(true);
        popularTicketBilling.restore();
    }

    public void joinPopularUser() {
        if (isLoading()) {
            return;
        }

        isLoading.postValue(true);
        paymentApiService.joinPopularUser(new PaymentApiService.PublishCallback() {
            @Override
            public void onLoaded() {
                isLoading.setValue(false);
                // The popular flag on User is set and saved before the reload, which itself runs
                // only because setValue cleared the flag synchronously.
                User.setBoolean("popular", true);
                User.save();
                loadPopularTicketProducts();
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    public LiveData<Long> getEntryDate() {
        return entryDate;
    }

    public LiveData<LiveDataEvent<String>> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsEntry() {
        return isEntry;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsReachedRequiredLevel() {
        return isReachedRequiredLevel;
    }

    public LiveData<Boolean> getIsWithinTheMaximumDisplayCount() {
        return isWithinTheMaximumDisplayCount;
    }

    public LiveData<Boolean> getNotDuringCooldown() {
        return notDuringCooldown;
    }

    LiveData<List<PopularTicketProduct>> getPopularTicketProducts() {
        return popularTicketProducts;
    }

    public LiveData<Long> getRemainingDate() {
        return remainingDate;
    }

    public LiveData<Integer> getRemainingLevel() {
        return remainingLevel;
    }

    public LiveData<Long> getReservedDate() {
        return reservedDate;
    }

    public LiveData<Integer> getTicketCount() {
        return ticketCount;
    }

    public LiveData<LiveDataEvent<Long>> getTicketUsingReservedDate() {
        return ticketUsingReservedDate;
    }
}
