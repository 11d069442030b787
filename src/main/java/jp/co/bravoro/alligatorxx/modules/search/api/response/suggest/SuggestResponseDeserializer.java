/*
 * Builds a SuggestResponse from a suggest API JSON object. The optional integer result is copied
 * first. Then data, when present and not JSON null, is read either as an array of Suggest entries,
 * each handed back to Gson through the context, or as an object whose optional url is copied.
 */
package jp.co.bravoro.alligatorxx.modules.search.api.response.suggest;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SuggestResponseDeserializer implements JsonDeserializer<SuggestResponse> {
    @Override
    public SuggestResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws ClassCastException when the top-level JSON is not an object.
        JsonObject object = (JsonObject) json;
        SuggestResponse suggestResponse = new SuggestResponse();

        JsonElement rc = object.get("result");
        if (rc != null)
            suggestResponse.setResult(rc.getAsInt());

        // has() is also true for an explicit JSON null, so that value is checked and returned early as well.
        if (!object.has("data") || object.get("data").isJsonNull()) return suggestResponse;

        JsonElement dataElement = object.get("data");
        if (dataElement.isJsonArray()) {
            JsonArray array = dataElement.getAsJsonArray();
            ArrayList<Suggest> suggestList = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // Going through the context applies Suggest's own Gson mappings to each element.
                Suggest suggest = context.deserialize(array.get(i), Suggest.class);
                suggestList.add(suggest);
            }
            // An empty array still sets an empty list rather than leaving the suggests unset.
            suggestResponse.setSuggests(suggestList);
        } else {
            // Any non-array, non-object data, such as a primitive, makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject dataObject = dataElement.getAsJsonObject();
            JsonElement urlElement = dataObject.get("url");
            if (urlElement != null) {
                suggestResponse.setUrl(urlElement.getAsString());
            }
        }
        return suggestResponse;
    }
}
