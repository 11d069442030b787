/*
 * Builds a ShadowProductResponse from JSON by hand in the same way as the premium deserializer. It
 * reads the result first, then returns early when data is absent, so shadows and android are read
 * only when data exists. Array data becomes ShadowData items through the Gson context; object data
 * yields only its url.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShadowProductResponseDeserializer implements JsonDeserializer<ShadowProductResponse> {

    @Override
    public ShadowProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = (JsonObject) json;
        ShadowProductResponse response = new ShadowProductResponse();

        int result = jsonObject.get("result").getAsInt();
        response.setResult(result);

        if(!jsonObject.has("data")) return response;

        JsonElement data = jsonObject.get("data");

        // A JSON null or primitive data fits neither branch, so both the products and the url stay
        // unset.
        if(data.isJsonArray()) {
            JsonArray jsonArray = data.getAsJsonArray();
            ArrayList<ShadowData> shadowData = new ArrayList<>();

            for (JsonElement element : jsonArray) {
                ShadowData shadowProduct = context.deserialize(element, ShadowData.class);
                shadowData.add(shadowProduct);
            }

            response.setShadowProducts(shadowData);

        } else if(data.isJsonObject()) {
            String url = data.getAsJsonObject().get("url").getAsString();
            response.setUrl(url);
        }

        // shadows is optional and is used only when it is an array. The list built below is set
        // only inside the array branch, so a non-array value leaves getShadows null rather than
        // returning an empty list.
        if(jsonObject.has("shadows")) {
            JsonElement shadowJson = jsonObject.get("shadows");
            ArrayList<Shadow> shadows = new ArrayList<>();

            if(shadowJson.isJsonArray()) {
                for(JsonElement shadowElement : shadowJson.getAsJsonArray()) {
                    Shadow shadow = context.deserialize(shadowElement, Shadow.class);
                    shadows.add(shadow);
                }

                response.setShadows(shadows);
            }
        }

        if(jsonObject.has("android")) {
            response.setAndroidSubscriptionNotifications(jsonObject.get("android"));
        }

        return response;
    }
}
