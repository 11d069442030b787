/*
 * Reads the thumbnail selection reply. It copies "result" when present, then first tries "data" as
 * a Shop. Only when Gson rejects it as a Shop does it look in "data" for a "url" string. One reply
 * therefore sets a shop or a url, never both.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.thumbnail;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class SelectThumbnailResponseDeserializer implements JsonDeserializer<SelectThumbnailResponse> {
    @Override
    public SelectThumbnailResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        SelectThumbnailResponse response = new SelectThumbnailResponse();
        JsonElement jsonObj = null;

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }

        if (!jsonObject.has("data")) return response;
        jsonObj = jsonObject.get("data");

        // Only JsonParseException is caught. Any other exception from deserializing the shop
        // reaches the caller.
        try {
            response.setShop(context.deserialize(jsonObj, Shop.class));
        } catch (JsonParseException e) {
            // A non-object "data", such as an array or a primitive, gives null, so nothing is set.
            jsonObj = jsonObj.isJsonObject() ? jsonObj.getAsJsonObject().get("url") : null;

            if (jsonObj != null) response.setUrl(jsonObj.getAsString());
        }

        return response;
    }
}
