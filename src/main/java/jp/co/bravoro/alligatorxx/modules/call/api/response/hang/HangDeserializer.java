/*
 * Gson deserializer that maps a JSON object to a HangResponse, keeping result and, when data is an
 * object, its url; other data fields are ignored.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.hang;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class HangDeserializer implements JsonDeserializer<HangResponse> {
    @Override
    public HangResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = (JsonObject) json;

        // Without data, result is required and is the only value copied, e.g. {"result":0} gives
        // result 0.
        if (!object.has("data")) {
            JsonElement result = object.get("result");
            HangResponse response = new HangResponse();
            response.setResult(result.getAsInt());
            return response;
        }

        JsonElement jData = object.get("data");
        HangResponse response;
        if (jData.isJsonObject()) {
            response = new HangResponse();
            JsonElement res = object.get("result");
            if (res != null) {
                response.setResult(res.getAsInt());
            }

            JsonElement urlElem = jData.getAsJsonObject().get("url");
            if (urlElem != null) {
                String url = urlElem.getAsString();
                response.setUrl(url);
            }
        } else {
            response = new HangResponse();
        }

        return response;
    }
}
