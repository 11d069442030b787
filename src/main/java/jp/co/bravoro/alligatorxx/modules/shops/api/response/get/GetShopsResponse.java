package jp.co.bravoro.alligatorxx.modules.shops.api.response.get;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.PickupShop;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

/**
 * The shops come from the "data" array and the pickup shops from "pickups"; both are set only by
 * GetShopsResponseDeserializer.
 */
public class GetShopsResponse extends BaseResponse {
    private ArrayList<Shop> shops;
    private ArrayList<PickupShop> pickupShops;

    public ArrayList<Shop> getShops() {
        return shops;
    }

    public void setShops(ArrayList<Shop> shops) {
        this.shops = shops;
    }

    public ArrayList<PickupShop> getPickupShops() {
        return pickupShops;
    }

    public void setPickupShops(ArrayList<PickupShop> pickupShops) {
        this.pickupShops = pickupShops;
    }
}
