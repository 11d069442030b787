/*
 * Gson deserializer for shop-list replies. After result, the kind of data picks the branch. An
 * object has only its url copied. An array is parsed element by element into Shop objects, and the
 * top-level pickups array is parsed into PickupShop objects. A JsonParseException on any element
 * is printed and that element skipped, so an array of three with one bad entry yields two shops. A
 * data value that is neither object nor array sets no list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.get;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.PickupShop;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class GetShopsResponseDeserializer implements JsonDeserializer<GetShopsResponse> {
    public GetShopsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        GetShopsResponse response = new GetShopsResponse();

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }
        if (!jsonObject.has("data")) {
            return response;
        }

        JsonElement jsonData = jsonObject.get("data");
        // pickups sits beside data at the top level, not inside it, and is used only in the array
        // branch.
        JsonElement jsonPickups = jsonObject.get("pickups");
        if (jsonData.isJsonObject()) {
            if (jsonData.getAsJsonObject().get("url") != null) {
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                response.setUrl(jsonUrl.getAsString());
            }
        } else if (jsonData.isJsonArray()) {
            JsonArray jsonShopArray = jsonData.getAsJsonArray();
            ArrayList<Shop> shops = new ArrayList<>();
            for (int i = 0; i < jsonShopArray.size(); i++) {
                try {
                    shops.add(context.deserialize(jsonShopArray.get(i), Shop.class));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            response.setShops(shops);

            // A missing pickups key gives an empty list rather than null; a pickups value that is
            // not an array makes getAsJsonArray throw.
            JsonArray jsonPickupShopArray = jsonPickups != null ? jsonPickups.getAsJsonArray() : new JsonArray();
            ArrayList<PickupShop> pickupShops = new ArrayList<>();
            for (int i = 0; i < jsonPickupShopArray.size(); i++) {
                try {
                    pickupShops.add(context.deserialize(jsonPickupShopArray.get(i), PickupShop.class));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            response.setPickupShops(pickupShops);
        }
        return response;
    }
}
