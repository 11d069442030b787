/*
 * Builds a GetManagementShopsResponse from the management shops reply. It copies an integer
 * "result" when present, then reads "data" in one of two shapes: an object, from which only "url"
 * is taken, or an array, whose elements Gson turns into Shop objects. A missing "data" returns a
 * response with only the result set.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.management_get;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class GetManagementShopsResponseDeserializer implements JsonDeserializer<GetManagementShopsResponse> {
    @Override
    public GetManagementShopsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The root must be a JSON object, or this cast throws.
        JsonObject jsonObject = (JsonObject) json;
        GetManagementShopsResponse response = new GetManagementShopsResponse();

        JsonElement jsonObj = null;

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }

        if (!jsonObject.has("data")) return response;

        jsonObj = jsonObject.get("data");
        if (jsonObj.isJsonObject()) {
            // get returns null when "url" is absent, so the check below leaves the url unset.
            jsonObj = jsonObj.getAsJsonObject().get("url");

            if (jsonObj != null) response.setUrl(jsonObj.getAsString());
        } else if (jsonObj.isJsonArray()) {
            JsonArray jsonArray = jsonObj.getAsJsonArray();
            ArrayList<Shop> data = new ArrayList<Shop>();

            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    // An element that fails to parse is printed and skipped, so three elements
                    // with one bad yields two shops.
                    data.add(context.deserialize(jsonArray.get(i), Shop.class));

                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            // An empty array still sets an empty, non-null list.
            response.setShops(data);
        }
        return response;
    }
}
