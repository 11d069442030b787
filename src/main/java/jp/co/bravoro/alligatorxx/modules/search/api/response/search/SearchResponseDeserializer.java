/*
 * Turns a search API JSON object into a SearchResponse. The optional integer result is copied
 * first. Then data is read either as an array of users, each handed back to Gson through the
 * context, or as an object whose url is copied. If data is missing, JSON null or a primitive, the
 * response keeps only its result.
 */
package jp.co.bravoro.alligatorxx.modules.search.api.response.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchResponseDeserializer implements JsonDeserializer<SearchResponse> {
    @Override
    public SearchResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast throws ClassCastException when the top-level JSON is not an object.
        JsonObject object = (JsonObject) json;

        SearchResponse searchResponse = new SearchResponse();

        JsonElement resultElement = object.get("result");
        if (resultElement != null) {
            searchResponse.setResult(resultElement.getAsInt());
        }

        JsonElement dataElement = object.get("data");
        if (dataElement == null) return searchResponse;

        if (dataElement.isJsonArray()) {
            JsonArray jsonArray = dataElement.getAsJsonArray();
            ArrayList<User> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element goes through the context, so User's own @SerializedName mappings
                // apply to it.
                User user = context.deserialize(jsonArray.get(i), User.class);
                list.add(user);
            }

            searchResponse.setData(list);

        } else if (dataElement.isJsonObject()) {
            JsonObject dataObject = dataElement.getAsJsonObject();
            JsonElement urlElement = dataObject.get("url");
            if (urlElement != null) {
                searchResponse.setUrl(urlElement.getAsString());
            }
        }

        return searchResponse;
    }
}
