/*
 * Holds a premium-products reply on top of what BaseResponse carries: the PremiumData product
 * list, the premium value, its limit time and an Android subscription notification. The
 * @SerializedName keys match the keys that PremiumProductResponseDeserializer reads by hand and
 * passes to these setters.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.AndroidSubscriptionNotification;

public class PremiumProductResponse extends BaseResponse {

    /**
     * Stays null when data is absent or is an object carrying a url; in that second case the
     * deserializer sets only the url.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<PremiumData> premiumData;

    /**
     * Defaults to 0 when the premium_limit_at key is missing, and premium likewise defaults to 0.
     */
    @SerializedName("premium_limit_at")
    @Expose
    private long premiumLimitAt;

    @SerializedName("premium")
    @Expose
    private int premium;

    @SerializedName("android")
    @Expose
    private AndroidSubscriptionNotification androidSubscriptionNotification;

    public AndroidSubscriptionNotification getAndroidSubscriptionNotification() {
        return androidSubscriptionNotification;
    }

    public int getPremium() {
        return premium;
    }

    public long getPremiumLimitAt() {
        return premiumLimitAt;
    }

    public ArrayList<PremiumData> getPremiumProducts() {
        return premiumData;
    }

    public void setAndroidSubscriptionNotification(AndroidSubscriptionNotification androidSubscriptionNotification) {
        this.androidSubscriptionNotification = androidSubscriptionNotification;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setPremiumLimitAt(long premiumLimitAt) {
        this.premiumLimitAt = premiumLimitAt;
    }

    public void setPremiumProducts(ArrayList<PremiumData> premiumData) {
        this.premiumData = premiumData;
    }

}
