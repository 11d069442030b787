/*
 * Parses the shop update reply. It copies "result" when present, then tries to read "data" as a
 * Shop. If Gson raises a parse error instead, it falls back to a "url" string inside an object
 * "data". A successful parse sets the shop, and a failed one can set at most the url.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.update;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class UpdateShopResponseDeserializer implements JsonDeserializer<UpdateShopResponse> {
    @Override
    public UpdateShopResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        UpdateShopResponse response = new UpdateShopResponse();
        JsonElement jsonObj = null;

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }

        if (!jsonObject.has("data")) return response;
        jsonObj = jsonObject.get("data");

        try {
            response.setShop(context.deserialize(jsonObj, Shop.class));
        } catch (JsonParseException e) {
            // Arrays and primitives give null, leaving both shop and url unset.
            jsonObj = jsonObj.isJsonObject() ? jsonObj.getAsJsonObject().get("url") : null;

            if (jsonObj != null) response.setUrl(jsonObj.getAsString());
        }

        return response;
    }
}
