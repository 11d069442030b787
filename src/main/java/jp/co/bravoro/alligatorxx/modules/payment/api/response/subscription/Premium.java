/*
 * A subscription product that Gson fills from product_id and interval. getProductId meets the
 * IProduct contract through ISubscription, and interval defaults to 0 when it is absent.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Premium implements ISubscription {
    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("interval")
    @Expose
    private int interval;


    public int getInterval() {
        return interval;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setProductId(String id) {
        productId = id;
    }
}
