/*
 * Record of one subscription product and its Android free-trial settings, mapped from JSON by
 * Gson. Unlike Premium, it implements no product interface.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionProduct {

    @SerializedName("product_id")
    @Expose
    private String productId;

    /**
     * The int fields default to 0 when their keys are absent, and the String tag stays null.
     */
    @SerializedName("android_free_trial")
    @Expose
    private int androidFreeTrial;

    @SerializedName("android_free_trial_tag")
    @Expose
    private String androidFreeTrialTag;

    /**
     * Read as an int rather than a boolean, so whatever numbers the server sends are passed
     * through unchanged.
     */
    @SerializedName("android_free_trial_used")
    @Expose
    private int androidFreeTrialUsed;

    public int getAndroidFreeTrial() {
        return androidFreeTrial;
    }

    public String getAndroidFreeTrialTag() {
        return androidFreeTrialTag;
    }

    public int getAndroidFreeTrialUsed() {
        return androidFreeTrialUsed;
    }

    public String getProductId() {
        return productId;
    }

    public void setAndroidFreeTrial(int freeTrial) {
        androidFreeTrial = freeTrial;
    }

    public void setAndroidFreeTrialTag(String freeTrialTag) {
        androidFreeTrialTag = freeTrialTag;
    }

    public void setAndroidFreeTrialUsed(int freeTrialUsed) {
        androidFreeTrialUsed = freeTrialUsed;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
