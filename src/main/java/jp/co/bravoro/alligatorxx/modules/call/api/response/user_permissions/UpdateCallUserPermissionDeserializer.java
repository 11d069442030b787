/*
 * Custom Gson deserializer that builds an UpdateCallUserPermissionResponse using the same three
 * cases as the get deserializer. A missing "data" key means only the required "result" is read. A
 * "data" object is parsed into Data, with optional "result" and nested "url" copied over. Any
 * other "data" value produces an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UpdateCallUserPermissionDeserializer implements JsonDeserializer<UpdateCallUserPermissionResponse> {
    @Override
    public UpdateCallUserPermissionResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        UpdateCallUserPermissionResponse callUserPermissionResponse;

        // The root must be a JSON object, or this cast throws ClassCastException.
        JsonObject object = (JsonObject) json;

        // Without "data" the response only carries the result code
        if (!object.has("data")) {
            // "result" is mandatory here; if it is absent, getAsInt is called on null and throws.
            JsonElement resultElement = object.get("result");
            callUserPermissionResponse = new UpdateCallUserPermissionResponse();
            callUserPermissionResponse.setResult(resultElement.getAsInt());
            return callUserPermissionResponse;
        }

        JsonElement dataElement = object.get("data");
        if (dataElement.isJsonObject()) {
            callUserPermissionResponse = new UpdateCallUserPermissionResponse();
            callUserPermissionResponse.setData((Data) context.deserialize(dataElement, Data.class));

            JsonElement elementResult = object.get("result");
            if(elementResult != null) {
                callUserPermissionResponse.setResult(elementResult.getAsInt());
            }

            // "url" lives inside the data object, and it is copied onto the response because the
            // Data model does not hold it.
            JsonElement urlElement = dataElement.getAsJsonObject().get("url");
            if(urlElement != null) {
                callUserPermissionResponse.setUrl(urlElement.getAsString());
            }

        } else {
            // A non-object "data" such as null or an array leaves both data and result unset.
            callUserPermissionResponse = new UpdateCallUserPermissionResponse();
        }

        return callUserPermissionResponse;
    }
}
