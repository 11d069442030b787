/*
 * Gson model carrying only a product_id, exposed through the IProduct contract.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.IProduct;

public class Consumption implements IProduct {
    /**
     * Filled from the product_id key, and null when that key is missing from the JSON.
     */
    @Expose
    @SerializedName("product_id")
    private String productId;

    @Override
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
