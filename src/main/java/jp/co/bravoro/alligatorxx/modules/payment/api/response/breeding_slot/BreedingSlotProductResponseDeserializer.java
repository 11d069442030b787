/*
 * Builds a BreedingSlotProductResponse by hand. It reads result first, then reads data as either a
 * product list or an object holding a url, then reads max_breeding_slot when it is present.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BreedingSlotProductResponseDeserializer implements JsonDeserializer<BreedingSlotProductResponse> {

    @Override
    public BreedingSlotProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        BreedingSlotProductResponse breedingSlotProductResponse = new BreedingSlotProductResponse();
        breedingSlotProductResponse.setResult(jsonObject.get("result").getAsInt());

        // Without data, max_breeding_slot is not read either, since this return comes before it.
        if (!jsonObject.has("data")) {
            return breedingSlotProductResponse;
        }
        JsonElement jsonElement = jsonObject.get("data");
        // An array means a product list; the Gson context maps each element into BreedingSlotData,
        // and the list keeps the array order.
        if (jsonElement.isJsonArray()) {
            JsonArray breedingSlotArray = jsonElement.getAsJsonArray();
            ArrayList<BreedingSlotData> breedingSlotData = new ArrayList<>();
            for (JsonElement e : breedingSlotArray) {
                breedingSlotData.add((BreedingSlotData) context.deserialize(e, BreedingSlotData.class));
            }
            breedingSlotProductResponse.setBreedingSlotProducts(breedingSlotData);
        } else if (jsonElement.isJsonObject()) {
                breedingSlotProductResponse.setUrl(jsonElement.getAsJsonObject().get("url").getAsString());
        }

        // Read separately because this key sits at the top level beside data, not inside it.
        if (jsonObject.has("max_breeding_slot")) {
            breedingSlotProductResponse.setMaxBreedingSlot(jsonObject.get("max_breeding_slot").getAsInt());
        }

        return breedingSlotProductResponse;
    }
}
