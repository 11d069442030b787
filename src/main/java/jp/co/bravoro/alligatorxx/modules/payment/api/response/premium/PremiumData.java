package jp.co.bravoro.alligatorxx.modules.payment.api.response.premium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A premium plan of the product list: its Play product id and its interval in months.
 */
public class PremiumData {
    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("interval")
    @Expose
    private int interval;

    public String getProductId() {
        return productId;
    }

    public int getInterval() {
        return interval;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
