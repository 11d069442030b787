/*
 * Gson model of a shadow subscription entry, whose product_id is returned through ISubscription.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shadow subscription entry of the product list.
 */
public class Shadow implements ISubscription {
    /**
     * This is not the shadow package's Shadow, which holds number and enabled.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;

    @Override
    public String getProductId() {
        return productId;
    }

    public void setProductId(String id) {
        productId = id;
    }
}
