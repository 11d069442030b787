package jp.co.bravoro.alligatorxx.modules.shops.api.response.find;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

/**
 * The "data" key maps to one Shop; FindShopResponseDeserializer also sets it directly.
 */
public class FindShopResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private Shop shop;

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}
