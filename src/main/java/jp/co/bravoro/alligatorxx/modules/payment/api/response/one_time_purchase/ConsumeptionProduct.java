/*
 * Gson model of one consumption product; getProductId, which the IConsumption interface requires,
 * returns the id that Gson read from product_id.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A consumption (one-time purchase) product of a product list.
 */
public class ConsumeptionProduct implements IConsumption {
    /**
     * Null when the JSON lacks product_id; setProductId lets code fill it by hand.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;

    @Override
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
