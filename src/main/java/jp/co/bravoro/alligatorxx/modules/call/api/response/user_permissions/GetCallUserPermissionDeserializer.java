/*
 * Custom Gson deserializer that builds a GetCallUserPermissionResponse from the JSON root and
 * handles three shapes. With no "data" key, only "result" is read. With a "data" object, it is
 * deserialized into Data through the context, and "result" and a nested "url" are copied when
 * present. With any other "data" value, an empty response is returned.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GetCallUserPermissionDeserializer
        implements JsonDeserializer<GetCallUserPermissionResponse> {
    @Override
    public GetCallUserPermissionResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        GetCallUserPermissionResponse callUserPermissionResponse;

        // The cast requires the root to be a JSON object; any other root throws
        // ClassCastException.
        JsonObject object = (JsonObject) json;

        // Without "data" the response only carries the result code
        if (!object.has("data")) {
            // In this branch "result" must be present: a missing key makes get return null, and
            // getAsInt then throws.
            JsonElement resultElement = object.get("result");
            callUserPermissionResponse = new GetCallUserPermissionResponse();
            callUserPermissionResponse.setResult(resultElement.getAsInt());
            return callUserPermissionResponse;
        }

        JsonElement dataElement = object.get("data");
        if (dataElement.isJsonObject()) {
            callUserPermissionResponse = new GetCallUserPermissionResponse();
            callUserPermissionResponse.setData((Data) context.deserialize(dataElement, Data.class));

            JsonElement elementResult = object.get("result");
            if(elementResult != null) {
                callUserPermissionResponse.setResult(elementResult.getAsInt());
            }

            // "url" is read from inside the data object rather than the root. It is stored on the
            // response directly, because Data has no url field.
            JsonElement urlElement = dataElement.getAsJsonObject().get("url");
            if(urlElement != null) {
                callUserPermissionResponse.setUrl(urlElement.getAsString());
            }

        } else {
            // A "data" that is JSON null, an array or a primitive gives a response with neither
            // data nor result set.
            callUserPermissionResponse = new GetCallUserPermissionResponse();
        }

        return callUserPermissionResponse;
    }
}
