/*
 * Custom Gson deserializer that builds a ConfigResponse from a reply with optional result and data
 * keys. After copying result, it asks the shared context to parse data as ConfigResponse.Data. If
 * that parse throws JsonParseException, it sets url instead, and only when data is an object
 * holding a url key. A successful parse leaves url unset, and a failed one leaves data unset.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ConfigResponseResponseDeserializer implements JsonDeserializer<ConfigResponse> {
    public ConfigResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        ConfigResponse response = new ConfigResponse();

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }
        // Without data, the response carries at most result.
        if (!jsonObject.has("data")) {
            return response;
        }
        JsonElement jsonData = jsonObject.get("data");
        try {
            ConfigResponse.Data data = context.deserialize(jsonData, ConfigResponse.Data.class);
            response.setData(data);
        } catch (JsonParseException e) {
            if (jsonData.isJsonObject() && jsonData.getAsJsonObject().get("url") != null) {
                JsonElement jsonReason = jsonData.getAsJsonObject().get("url");
                response.setUrl(jsonReason.getAsString());
            }
        }
        return response;
    }
}
