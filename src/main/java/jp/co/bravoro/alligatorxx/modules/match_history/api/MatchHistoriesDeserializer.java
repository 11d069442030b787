/*
 * Gson deserializer that builds a MatchHistory from a response object by looking at the shape of
 * its data member. Without data, only the result code is copied. An array becomes a list of Data
 * entries, each deserialized through the context, and an object gives only its url. Any other
 * value, such as JSON null, gives a bare MatchHistory.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history.Data;
import jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history.MatchHistory;

public class MatchHistoriesDeserializer implements JsonDeserializer<MatchHistory> {
    @Override
    public MatchHistory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Assumes the top-level JSON is an object; any other shape fails this cast.
        JsonObject object = (JsonObject)json;
        // On this path result is read without a null check, so a reply with neither data nor
        // result cannot be handled here.
        if (!object.has("data")) {
            JsonElement resultData = object.get("result");

            MatchHistory matchHistory = new MatchHistory();
            matchHistory.setResult(resultData.getAsInt());
            return matchHistory;
        }

        MatchHistory matchHistory;
        JsonElement element = object.get("data");
        // data set to JSON null is kept by Gson as a JsonNull element, so it fails both shape
        // tests below and falls to the empty branch.
        if (element.isJsonArray()) {
            matchHistory = new MatchHistory();

            JsonElement result = object.get("result");
            // Once data is present, result is optional, and setResult is skipped when it is
            // absent.
            if(result != null){
                matchHistory.setResult(result.getAsInt());
            }

            JsonArray array = element.getAsJsonArray();
            final ArrayList<Data> matchedHistories = new ArrayList<Data>();
            for (int i = 0; i < array.size(); i++) {
                // Going back through the context applies Gson's normal mapping for Data to each
                // element. A three-element array gives a three-entry list in the same order.
                final Data data = context.deserialize(array.get(i), Data.class);
                matchedHistories.add(data);
            }
            matchHistory.setData(matchedHistories);
        }
        else if (element.isJsonObject()){
            matchHistory = new MatchHistory();

            JsonElement result = object.get("result");
            if(result != null){
                matchHistory.setResult(result.getAsInt());
            }

            JsonObject objectUrl = element.getAsJsonObject();
            JsonElement urlData = objectUrl.get("url");
            // url is optional, so an object without it yields a MatchHistory that carries at most
            // the result.
            if (urlData != null) {
                matchHistory.setUrl(urlData.getAsString());
            }
        }
        else{
            //空でも返す
            matchHistory = new MatchHistory();
        }

        return matchHistory;
    }
}
