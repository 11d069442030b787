/*
 * Builds an InternationalPopularResponse from a popular-list response by looking at the "data"
 * member. A response without data carries only its result code. An array of Data entries is turned
 * element by element into a list, with the result copied when present. An object contributes just
 * its url alongside the result. Anything else, such as JSON null or a bare number, gives a
 * response with nothing set. Array elements are deserialized through the Gson context, so any
 * adapter registered for Data is used for them.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api.responce.international;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.Data;

public class InternationalPoppularDeserializer implements JsonDeserializer<InternationalPopularResponse> {

    @Override
    public InternationalPopularResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Requires the top-level element to be a JSON object; a top-level array or primitive fails
        // this cast with ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        if (!jsonObject.has("data")) {
            JsonElement result = jsonObject.get("result");
            InternationalPopularResponse internationalPopularResponse = new InternationalPopularResponse();
            internationalPopularResponse.setResult(result.getAsInt());
            return internationalPopularResponse;
        }
        JsonElement jsonElement = jsonObject.get("data");
        InternationalPopularResponse internationalPopularResponse;
        // Branches are checked in a fixed order: array first, then object, then the fallback.
        if (jsonElement.isJsonArray()) {
            internationalPopularResponse = new InternationalPopularResponse();
            JsonElement result = jsonObject.get("result");
            // In both data branches an absent result is skipped, so result stays unset rather than
            // failing.
            if (result != null) {
                internationalPopularResponse.setResult(result.getAsInt());
            }
            JsonArray array = jsonElement.getAsJsonArray();
            ArrayList<Data> dataList = new ArrayList<>();
            // Example: data holding three entries yields a list of three Data objects in the same
            // order; [] yields an empty list.
            for (int i = 0; i < array.size(); i++) {
                dataList.add(context.deserialize(array.get(i), Data.class));
            }
            internationalPopularResponse.setData(dataList);
        } else if (jsonElement.isJsonObject()) {
            internationalPopularResponse = new InternationalPopularResponse();
            JsonElement result = jsonObject.get("result");
            if (result != null) {
                internationalPopularResponse.setResult(result.getAsInt());
            }
            JsonObject dataObject = jsonElement.getAsJsonObject();
            // Other members of the data object are not read.
            JsonElement url = dataObject.get("url");
            if (url != null) {
                internationalPopularResponse.setUrl(url.getAsString());
            }
        } else {
            // Neither result nor data is copied here.
            internationalPopularResponse = new InternationalPopularResponse();
        }


        return internationalPopularResponse;
    }
}
