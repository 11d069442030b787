package jp.co.bravoro.alligatorxx.modules.call.api.response.settings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Builds an UpdateResponse; the input must be a JSON object or the cast throws.
 */
public class UpdateDeserializer implements JsonDeserializer<UpdateResponse> {
    @Override
    public UpdateResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = (JsonObject) json;

        // Without "data", the top-level "result" is required because its value is read
        // unconditionally.
        if (!object.has("data")) {
            JsonElement result = object.get("result");
            UpdateResponse response = new UpdateResponse(result.getAsInt(), new Data());
            return response;
        }

        JsonElement jData = object.get("data");
        UpdateResponse response;
        if (jData.isJsonObject()) {
            // Mapping goes through the context, so adapters registered on the same Gson apply.
            Data data = context.deserialize(jData, Data.class);
            JsonElement res = object.get("result");
            response = new UpdateResponse(res != null ? res.getAsInt() : 0, data);
        } else {
            // A null or non-object "data" leaves result 0 and data empty.
            response = new UpdateResponse(0, new Data());
        }

        return response;
    }
}
