/*
 * Gson deserializer for coupon-deletion replies. It copies the integer result when that key
 * exists. It then looks at data only when data is a JSON object with a url key, and copies that
 * url as a string. An array, string or number under data is passed over without error, so the
 * response ends up with url unset.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.coupon.delete;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeleteShopCouponResponseDeserializer implements JsonDeserializer<DeleteShopCouponResponse> {
    public DeleteShopCouponResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        DeleteShopCouponResponse response = new DeleteShopCouponResponse();

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }
        // No data key means result, if present, is all the response carries.
        if (!jsonObject.has("data")) {
            return response;
        }
        JsonElement jsonData = jsonObject.get("data");
        if (jsonData.isJsonObject()) {
            if (jsonData.getAsJsonObject().get("url") != null) {
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                response.setUrl(jsonUrl.getAsString());
            }
        }
        return response;
    }
}
