/*
 * Gson deserializer that turns a JSON object into an UpdateResponse by the same steps as
 * SettingsDeserializer: copy result, bind data into this package's Data through the context, and
 * lift data.url onto the response.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.settings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UpdateDeserializer implements JsonDeserializer<UpdateResponse> {
    @Override
    public UpdateResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = (JsonObject) json;

        // Without data, result must exist and is the only field set; {"result":2} yields result 2.
        if (!object.has("data")) {
            JsonElement result = object.get("result");
            UpdateResponse response = new UpdateResponse();
            response.setResult(result.getAsInt());
            return response;
        }

        JsonElement jData = object.get("data");
        UpdateResponse response;
        if (jData.isJsonObject()) {
            response = new UpdateResponse();
            Data data = context.deserialize(jData, Data.class);
            response.setData(data);
            JsonElement res = object.get("result");
            // Result is optional once data is an object; when absent the response keeps its
            // default.
            if (res != null) {
                response.setResult(res.getAsInt());
            }

            JsonElement urlElem = jData.getAsJsonObject().get("url");
            if (urlElem != null) {
                String url = urlElem.getAsString();
                response.setUrl(url);
            }
        } else {
            response = new UpdateResponse();
        }

        return response;
    }
}
