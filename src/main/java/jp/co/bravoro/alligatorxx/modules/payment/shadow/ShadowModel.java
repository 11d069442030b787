/*
 * Keeps the shadow product catalogue and loading state in LiveData, fed by ShadowBilling, as one
 * lazily created shared instance. Loading the catalogue first resets the per-number enable and
 * purchasable flags in common Shadow. It then marks numbers whose subscription is on hold as not
 * purchasable, enables the numbers the server reports, and publishes the products sorted by price.
 * A completed purchase clears the loading flag and reloads the catalogue.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.payment.SimpleBillingUpdateListener;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

public class ShadowModel {
    @Inject
    ShadowBilling shadowBilling;

    private static ShadowModel instance;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<List<ShadowProduct>> shadowProducts = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> errorMessage = new MutableLiveData<>();

    private ShadowModel() {
        DaggerPaymentComponent.create().inject(this);

        // Any load end reported by the billing layer clears the loading flag; postValue allows
        // this to run from a background thread.
        shadowBilling.setBillingUpdateListener(new SimpleBillingUpdateListener() {
            @Override
            public void onLoadEnd() {
                super.onLoadEnd();
                ShadowModel.this.isLoading.postValue(false);
            }
        });
        // setValue changes the flag at once, so the isLoading guard in loadShadowProducts reads
        // false and the reload is not skipped.
        shadowBilling.setCompletePurchasesListener(() -> {
            isLoading.setValue(false);

            loadShadowProducts();
        });
    }

    /**
     * Created on the first call; later callers share the same LiveData and the same billing
     * listeners.
     */
    public static ShadowModel getInstance() {
        if (instance == null) {
            instance = new ShadowModel();
        }
        return instance;
    }

    public void init() {
        isLoading.postValue(false);
    }

    LiveData<LiveDataEvent<PaymentStatus>> getPaymentStatus() {
        return shadowBilling.paymentApiService.getPaymentStatus();
    }

    private boolean isLoading() {
        Boolean value = isLoading.getValue();
        return value != null && value;
    }

    public void loadShadowProducts() {
        // Skips a new request while one is already flagged as running.
        if (isLoading()) {
            return;
        }

        isLoading.postValue(true);
        shadowBilling.loadShadowProducts(new ShadowBilling.LoadShadowProductsListener() {
            @Override
            public void onResponse(List<ShadowProduct> shadowProductList, List<jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.Shadow> shadowList, JsonElement androidSubscriptionNotifications) {
                // Resets every listed number first, so a number the server no longer reports does
                // not keep a stale enabled state.
                for (ShadowProduct shadowProduct : shadowProductList) {
                    jp.co.bravoro.alligatorxx.common.Shadow.setEnable(shadowProduct.getNumber(), false);
                    jp.co.bravoro.alligatorxx.common.Shadow.setPurchasable(shadowProduct.getNumber(), true);
                }
                if (androidSubscriptionNotifications != null && androidSubscriptionNotifications.isJsonObject()) {
                    // Notification keys are the numbers 1 through 5 as strings; for example, key
                    // "2" with type key SUBSCRIPTION_ON_HOLD makes number 2 not purchasable.
                    for (int i = 1; i <= 5; i++) {
                        if (androidSubscriptionNotifications.getAsJsonObject().has(String.valueOf(i))) {
                            JsonObject androidSubscriptionNotification = androidSubscriptionNotifications.getAsJsonObject().getAsJsonObject(String.valueOf(i));
                            jp.co.bravoro.alligatorxx.common.Shadow.setPurchasable(i, ShadowModel.this.isPurchasable(androidSubscriptionNotification));
                        }
                    }
                }
                // Runs after the purchasable pass, so the server's shadow list decides which
                // numbers end up enabled.
                for (jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.Shadow shadow : shadowList) {
                    jp.co.bravoro.alligatorxx.common.Shadow.setEnable(shadow.getNumber(), shadow.isEnabled());
                }

                // Sorts in place with the highest whole-unit price first: prices 980 and 480 give
                // 980 then 480, and equal prices keep their order.
                Collections.sort(shadowProductList,
                        (o1, o2) -> {
                            long productPrice1 = o1.getPrice();
                            long productPrice2 = o2.getPrice();
                            return Long.compare(productPrice2, productPrice1);
                        });
                ShadowModel.this.shadowProducts.postValue(shadowProductList);

                ShadowModel.this.isLoading.postValue(false);
            }

            @Override
            public void onFailure(BillingResult billingResult) {
                // Failure and error only clear the flag; the previously published product list
                // stays as it was.
                ShadowModel.this.isLoading.postValue(false);
            }

            @Override
            public void onError() {
                ShadowModel.this.isLoading.postValue(false);
            }
        });
    }

    /**
     * Any missing level of type.key counts as purchasable; only the exact key SUBSCRIPTION_ON_HOLD
     * returns false.
     */
    private boolean isPurchasable(JsonObject androidSubscriptionNotification) {
        if (androidSubscriptionNotification == null) {
            return true;
        }

        if (!androidSubscriptionNotification.has("type")) {
            return true;
        }

        JsonObject typeObject = androidSubscriptionNotification.getAsJsonObject("type");
        if (typeObject == null) {
            return true;
        }

        if (!typeObject.has("key")) {
            return true;
        }

        String type = typeObject.get("key").getAsString();
        return !type.equals("SUBSCRIPTION_ON_HOLD");
    }

    public void restore() {
        // The flag is cleared by the billing listeners registered in the constructor.
        isLoading.postValue(true);
        shadowBilling.restore();
    }

    public LiveData<LiveDataEvent<String>> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    LiveData<List<ShadowProduct>> getShadowProducts() {
        return shadowProducts;
    }
}
