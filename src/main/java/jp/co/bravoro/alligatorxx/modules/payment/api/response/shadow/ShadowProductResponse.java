/*
 * Holds a shadow-products reply: the ShadowData list from data, a separate list of Shadow entries,
 * and the android section, which is kept as an unparsed JsonElement.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

public class ShadowProductResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<ShadowData> shadowData;

    @SerializedName("shadows")
    @Expose
    private ArrayList<Shadow> shadows;

    /**
     * Holds the android value as-is, whatever its JSON type; if the server sends an explicit null,
     * this is a JSON null element rather than Java null.
     */
    @SerializedName("android")
    @Expose
    private JsonElement androidSubscriptionNotifications;

    public JsonElement getAndroidSubscriptionNotifications() {
        return androidSubscriptionNotifications;
    }

    /**
     * Returns the data field; it is null when data was missing or was a url object.
     */
    public ArrayList<ShadowData> getShadowProducts() {
        return shadowData;
    }

    public ArrayList<Shadow> getShadows() {
        return shadows;
    }

    public void setAndroidSubscriptionNotifications(JsonElement androidSubscriptionNotifications) {
        this.androidSubscriptionNotifications = androidSubscriptionNotifications;
    }

    public void setShadowProducts(ArrayList<ShadowData> shadowData) {
        this.shadowData = shadowData;
    }

    public void setShadows(ArrayList<Shadow> shadows) {
        this.shadows = shadows;
    }
}
