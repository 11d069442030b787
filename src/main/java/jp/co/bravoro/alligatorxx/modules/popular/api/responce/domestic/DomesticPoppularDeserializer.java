/*
 * Turns a popular-list response into a DomesticPopularResponse, choosing the shape by what the
 * "data" member holds. With no data member, only the result code is kept. An array becomes a list
 * of Data items plus the result, and an object supplies its url plus the result. Any other value,
 * such as JSON null or a primitive, gives an empty response. Each Data element goes back through
 * the Gson context, so any adapter registered for Data applies to it.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.Data;

public class DomesticPoppularDeserializer implements JsonDeserializer<DomesticPopularResponse> {

    @Override
    public DomesticPopularResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Expects the top-level element to be a JSON object; any other element type fails this
        // cast with ClassCastException, not JsonParseException.
        JsonObject jsonObject = (JsonObject) json;
        if (!jsonObject.has("data")) {
            JsonElement result = jsonObject.get("result");
            DomesticPopularResponse domesticPopularResponse = new DomesticPopularResponse();
            domesticPopularResponse.setResult(result.getAsInt());
            return domesticPopularResponse;
        }
        JsonElement jsonElement = jsonObject.get("data");
        DomesticPopularResponse domesticPopularResponse;
        if (jsonElement.isJsonArray()) {
            domesticPopularResponse = new DomesticPopularResponse();
            JsonElement result = jsonObject.get("result");
            // Unlike the branch with no data, a missing result is allowed here and simply leaves
            // result unset.
            if (result != null) {
                domesticPopularResponse.setResult(result.getAsInt());
            }
            JsonArray array = jsonElement.getAsJsonArray();
            ArrayList<Data> dataList = new ArrayList<>();
            // Keeps element order. For example, data [a, b] gives a two-element list [a, b], and
            // an empty array gives an empty list rather than none.
            for (int i = 0; i < array.size(); i++) {
                dataList.add(context.deserialize(array.get(i), Data.class));
            }
            domesticPopularResponse.setData(dataList);
        } else if (jsonElement.isJsonObject()) {
            domesticPopularResponse = new DomesticPopularResponse();
            JsonElement result = jsonObject.get("result");
            if (result != null) {
                domesticPopularResponse.setResult(result.getAsInt());
            }
            JsonObject dataObject = jsonElement.getAsJsonObject();
            // Only url is read from an object-valued data; its other members are ignored.
            JsonElement url = dataObject.get("url");
            if (url != null) {
                domesticPopularResponse.setUrl(url.getAsString());
            }
        } else {
            // Reached for "data": null, which Gson stores as JsonNull, and for primitives. Result
            // is not copied in this branch.
            domesticPopularResponse = new DomesticPopularResponse();
        }


        return domesticPopularResponse;

    }
}
