/*
 * Popular ticket consumption product: Gson fills product_id, and ProductResponseDeserializer
 * selects this class for entries whose type.key is popular_ticket.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularTicket implements IConsumption {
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
