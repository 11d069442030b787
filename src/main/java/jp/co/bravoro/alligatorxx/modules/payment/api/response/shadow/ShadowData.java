package jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shadow product of the product list: its Play product id, the shadow number it buys and the
 * limit date.
 */
public class ShadowData {
    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("number")
    @Expose
    private int number;

    @SerializedName("limit_date")
    @Expose
    private long limitDate;

    public String getProductId() {
        return productId;
    }

    public int getNumber() {
        return number;
    }

    public long getLimitDate() {
        return limitDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setLimitDate(long limitDate) {
        this.limitDate = limitDate;
    }
}
