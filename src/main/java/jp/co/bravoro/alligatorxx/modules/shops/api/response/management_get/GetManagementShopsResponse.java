package jp.co.bravoro.alligatorxx.modules.shops.api.response.management_get;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

/**
 * The shops come from the "data" array; set only by GetManagementShopsResponseDeserializer.
 */
public class GetManagementShopsResponse extends BaseResponse {
    private ArrayList<Shop> shops;

    public ArrayList<Shop> getShops() {
        return shops;
    }

    public void setShops(ArrayList<Shop> shops) {
        this.shops = shops;
    }
}
