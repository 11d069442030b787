/*
 * Parses the image upload reply into an UploadShopImageResponse. It copies "result" when present,
 * then reads "data" as a Shop. On a parse error it falls back to a "url" string when "data" is an
 * object. Without "data", only the result is filled in.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.upload_image;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class UploadImageResponseDeserializer implements JsonDeserializer<UploadShopImageResponse> {
    @Override
    public UploadShopImageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        UploadShopImageResponse response = new UploadShopImageResponse();
        JsonElement jsonObj = null;

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }

        if (!jsonObject.has("data")) return response;
        jsonObj = jsonObject.get("data");

        // Reading the Shop comes first, so a reply that parses as a shop never has its url read.
        try {
            response.setShop(context.deserialize(jsonObj, Shop.class));
        } catch (JsonParseException e) {
            // A "data" that is not an object, or has no "url", leaves the url unset.
            jsonObj = jsonObj.isJsonObject() ? jsonObj.getAsJsonObject().get("url") : null;

            if (jsonObj != null) response.setUrl(jsonObj.getAsString());
        }

        return response;
    }
}
