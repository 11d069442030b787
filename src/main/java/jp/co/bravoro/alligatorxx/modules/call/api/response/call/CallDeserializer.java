/*
 * Gson deserializer for CallResponse: it reads result, binds the data object into Data (channel
 * and session_id) through the context, and copies data.url to the response. With no data key only
 * result is set; with data that is not an object nothing is set.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.call;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CallDeserializer implements JsonDeserializer<CallResponse> {
    @Override
    public CallResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = (JsonObject) json;

        if (!object.has("data")) {
            JsonElement result = object.get("result");
            CallResponse response = new CallResponse();
            response.setResult(result.getAsInt());
            return response;
        }

        JsonElement jData = object.get("data");
        CallResponse response;
        if (jData.isJsonObject()) {
            response = new CallResponse();
            JsonElement res = object.get("result");
            // Data is bound before result is checked, so a data object without a result still
            // yields a response with channel and session id filled.
            Data data = context.deserialize(jData, Data.class);
            response.setData(data);
            if (res != null) {
                response.setResult(res.getAsInt());
            }

            JsonElement urlElem = jData.getAsJsonObject().get("url");
            if (urlElem != null) {
                String url = urlElem.getAsString();
                response.setUrl(url);
            }
        } else {
            response = new CallResponse();
        }

        return response;
    }
}
