/*
 * Builds a PremiumProductResponse from JSON by hand. The result code is read first and always set.
 * If data is absent the method returns at once, so premium, premium_limit_at and android are
 * ignored even when they are present. An array data becomes the product list, with each element
 * bound to PremiumData by the Gson context, while an object data is read only for its url.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.premium;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.AndroidSubscriptionNotification;

public class PremiumProductResponseDeserializer implements JsonDeserializer<PremiumProductResponse> {

    @Override
    public PremiumProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = (JsonObject) json;
        PremiumProductResponse response = new PremiumProductResponse();

        int result = jsonObject.get("result").getAsInt();
        response.setResult(result);

        if(!jsonObject.has("data")) return response;

        JsonElement data = jsonObject.get("data");

        if(data.isJsonArray()) {
            JsonArray jsonArray = data.getAsJsonArray();
            ArrayList<PremiumData> premiumData = new ArrayList<>();

            for (JsonElement element : jsonArray) {
                PremiumData premium = context.deserialize(element, PremiumData.class);
                premiumData.add(premium);
            }

            response.setPremiumProducts(premiumData);

        } else if(data.isJsonObject()) {
            // An object data must hold a url string. A data of any other kind, such as a primitive
            // or a JSON null, matches neither branch and is skipped without error.
            String url = data.getAsJsonObject().get("url").getAsString();
            response.setUrl(url);
        }

        if(jsonObject.has("premium_limit_at")) {
            long premiumLimitAt = jsonObject.get("premium_limit_at").getAsLong();
            response.setPremiumLimitAt(premiumLimitAt);
        }

        if(jsonObject.has("premium")) {
            int premium = jsonObject.get("premium").getAsInt();
            response.setPremium(premium);
        }

        if(jsonObject.has("android")) {
            // Delegates to the context, so AndroidSubscriptionNotification is bound with whatever
            // mapping the Gson instance has for that type.
            AndroidSubscriptionNotification androidSubscriptionNotification = context.deserialize(jsonObject.get("android"), AndroidSubscriptionNotification.class);
            response.setAndroidSubscriptionNotification(androidSubscriptionNotification);
        }

        return response;
    }
}
