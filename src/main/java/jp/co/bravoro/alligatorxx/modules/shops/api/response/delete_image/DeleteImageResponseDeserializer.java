/*
 * Gson deserializer for image-deletion replies that yields a DeleteShopImageResponse. After
 * copying result, it hands data to the shared context to build a Shop. If that throws
 * JsonParseException, the exception is swallowed and url is taken from data instead, when data is
 * an object with that key. With no data key, the response holds only result.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.delete_image;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop;

public class DeleteImageResponseDeserializer implements JsonDeserializer<DeleteShopImageResponse> {
    public DeleteShopImageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        DeleteShopImageResponse response = new DeleteShopImageResponse();

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }
        if (!jsonObject.has("data")) {
            return response;
        }
        JsonElement jsonData = jsonObject.get("data");

        // Only JsonParseException is caught here; any other runtime exception from the context
        // reaches the caller.
        try {
            Shop shop = context.deserialize(jsonData, Shop.class);
            response.setShop(shop);
        } catch (JsonParseException e) {
            if (jsonData.isJsonObject() && jsonData.getAsJsonObject().get("url") != null) {
                JsonElement jsonReason = jsonData.getAsJsonObject().get("url");
                response.setUrl(jsonReason.getAsString());
            }
        }
        return response;
    }
}
