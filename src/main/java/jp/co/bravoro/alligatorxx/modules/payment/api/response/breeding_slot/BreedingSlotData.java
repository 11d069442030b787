/*
 * Gson model holding one breeding slot entry, whose only value is the product id read from the
 * JSON key product_id.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A breeding slot product of the product list.
 */
public class BreedingSlotData {
    /**
     * Stays null when the JSON has no product_id key.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
