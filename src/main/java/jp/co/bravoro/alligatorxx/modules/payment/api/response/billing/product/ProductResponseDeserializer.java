/*
 * Turns a product reply into a ProductResponse. It reads the result code, then sorts each entry of
 * data.consumption and data.subscription into a concrete class chosen by its type.key string. The
 * entries themselves are parsed by the Gson context, so the field mapping of PopularTicket,
 * BreedingSlot, Premium and Shadow decides what each object holds. When data is absent only the
 * result is set; when data is not an object the url branch runs instead.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.product;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase.BreedingSlot;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase.IConsumption;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase.PopularTicket;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.ISubscription;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.Premium;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.Shadow;

public class ProductResponseDeserializer implements JsonDeserializer<ProductResponse> {
    @Override
    public ProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        ProductResponse productResponse = new ProductResponse();
        productResponse.setResult(jsonObject.get("result").getAsInt());

        // With no data key the response carries just the result code, and both data and url are
        // left unset.
        if (!jsonObject.has("data")) {
            return productResponse;
        }
        JsonElement jsonElement = jsonObject.get("data");
        if (jsonElement.isJsonObject()) {
            Data data = new Data();

            // Inside a data object, both the consumption and the subscription arrays are required.
            JsonArray consumption = (JsonArray)jsonElement.getAsJsonObject().get("consumption").getAsJsonArray();
            ArrayList<IConsumption> consumptions = new ArrayList<>();
            for (int i = 0; i < consumption.size(); i++) {
                JsonElement jsonElement1 = consumption.get(i);
                // Each entry must hold a type object with a string key; for example
                // {"type":{"key":"popular_ticket"}} selects PopularTicket.
                String key = jsonElement1.getAsJsonObject().get("type").getAsJsonObject().get("key").getAsString();
                // Entries whose key matches neither branch are dropped, so the list can be shorter
                // than the JSON array.
                if (key.equals("popular_ticket")) {
                    consumptions.add((IConsumption) context.deserialize(jsonElement1, PopularTicket.class));
                } else if (key.equals("breeding_slot")) {
                    consumptions.add((IConsumption) context.deserialize(jsonElement1, BreedingSlot.class));
                }
            }
            // An empty JSON array yields an empty list, not null.
            data.setConsumptions(consumptions);

            JsonArray subscription = (JsonArray)jsonElement.getAsJsonObject().get("subscription").getAsJsonArray();
            ArrayList<ISubscription> subscriptions = new ArrayList<>();
            for (int i = 0; i < subscription.size(); i++) {
                JsonElement jsonElement1 = subscription.get(i);
                String key = jsonElement1.getAsJsonObject().get("type").getAsJsonObject().get("key").getAsString();
                if (key.equals("premium")) {
                    subscriptions.add((ISubscription) context.deserialize(jsonElement1, Premium.class));
                } else if (key.equals("shadow")) {
                    subscriptions.add((ISubscription) context.deserialize(jsonElement1, Shadow.class));
                }
            }
            data.setSubscriptions(subscriptions);
            // data is attached only after both lists are built.
            productResponse.setData(data);
        } else {
            productResponse.setUrl(jsonElement.getAsJsonObject().get("url").getAsString());
        }

        return productResponse;
    }
}
