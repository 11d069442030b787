/*
 * Holds the breeding slot product list and a loading flag as LiveData, fed by BreedingSlotBilling.
 * The private constructor runs once through getInstance, injects its dependencies and installs two
 * billing listeners: one that clears the loading flag when a billing load ends, and one that
 * clears it and reloads the products after purchases complete. loadBreedingSlotProducts and
 * restore set loading to true before calling into billing, and every load callback sets it back to
 * false.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.BreedingSlot;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.payment.SimpleBillingUpdateListener;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

public class BreedingSlotModel {
    /**
     * Created lazily on the first getInstance call and then shared for the life of the process.
     */
    private static BreedingSlotModel instance;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<List<BreedingSlotProduct>> breedingSlotProducts = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> errorMessage = new MutableLiveData<>();
    @Inject PaymentApiService paymentApiService;
    @Inject BreedingSlotBilling breedingSlotBilling;

    /**
     * Injection must happen before the listener setup below, which dereferences
     * breedingSlotBilling.
     */
    private BreedingSlotModel() {
        DaggerPaymentComponent.create().inject(this);

        breedingSlotBilling.setBillingUpdateListener(
                new SimpleBillingUpdateListener() {
                    @Override
                    public void onLoadEnd() {
                        super.onLoadEnd();

                        isLoading.postValue(
                                false
                        );
                    }
                }
        );

        breedingSlotBilling.setCompletePurchasesListener(
                () -> {
                    // setValue updates the value immediately and, per LiveData rules, must be
                    // called on the main thread, unlike the postValue calls elsewhere here.
                    isLoading.setValue(
                            false
                    );

                    // The reload is not skipped, because the flag was just set to false
                    // synchronously.
                    loadBreedingSlotProducts();
                }
        );
    }

    public static BreedingSlotModel getInstance() {
        if (instance == null) {
            instance = new BreedingSlotModel();
        }

        return instance;
    }

    /**
     * Clears the loading flag so the next loadBreedingSlotProducts call is not skipped.
     */
    public void init() {
        isLoading.postValue(false);
    }

    LiveData<LiveDataEvent<PaymentStatus>> getPaymentStatus() {
        // Reads the payment status through the billing object's own paymentApiService, not this
        // class's injected field.
        return breedingSlotBilling.paymentApiService.getPaymentStatus();
    }

    private boolean isLoading() {
        Boolean isLoading = this.isLoading.getValue();
        // A flag that has never been set counts as not loading.
        return isLoading != null && isLoading;
    }

    /**
     * Skipped while a load or restore is flagged; otherwise flags loading and asks billing for the
     * products, clearing the flag on success, failure or error.
     */
    public void loadBreedingSlotProducts() {
        if (isLoading()) {
            return;
        }

        isLoading.postValue(true);
        breedingSlotBilling.loadBreedingSlogProducts(
                new BreedingSlotBilling.LoadBreedingSlotProductsListener() {
                    @Override
                    public void onResponse(List<BreedingSlotProduct> breedingSlotProducts, int maxBreedingSlot) {
                        // The max slot count from the response is stored before the list is
                        // published.
                        BreedingSlot.setMaxSlotNumber(maxBreedingSlot);
                        // Sorts the received list in place, highest whole-unit price first; for
                        // example prices of 1200 and 3000 end up as 3000 then 1200.
                        Collections.sort(breedingSlotProducts, (o1, o2) -> {
                            long o1Price = o1.getPrice();
                            long o2Price = o2.getPrice();

                            return Long.compare(o2Price, o1Price);
                        });
                        BreedingSlotModel.this.breedingSlotProducts.postValue(
                                breedingSlotProducts
                        );

                        BreedingSlotModel.this.isLoading.postValue(false);
                    }

                    @Override
                    public void onFailure(BillingResult billingResult) {
                        BreedingSlotModel.this.isLoading.postValue(false);
                    }

                    @Override
                    public void onError() {
                        BreedingSlotModel.this.isLoading.postValue(false);
                    }
                }
        );
    }

    public void restore() {
        // Marks loading before the restore call, which also blocks loadBreedingSlotProducts until
        // a billing listener clears the flag.
        isLoading.postValue(true);
        breedingSlotBilling.restore();
    }

    public LiveData<LiveDataEvent<String>> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    LiveData<List<BreedingSlotProduct>> getPopularTicketProducts() {
        return breedingSlotProducts;
    }
}
