/*
 * Turns a talk-delete JSON reply into a DeleteTalkResponse. Without "data", only "result" is read.
 * An object "data" adds its "url". Any other "data" yields an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.message.api.response.clear.DeleteTalkResponse;

public class DeleteTalkResponseDeserializer implements JsonDeserializer<DeleteTalkResponse> {
    @Override
    public DeleteTalkResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Assumes a JSON object root; any other root throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        DeleteTalkResponse deleteTalkResponse;
        if (!jsonObject.has("data")) {
            JsonElement resultField = jsonObject.get("result");
            deleteTalkResponse = new DeleteTalkResponse();
            if (resultField != null) {
                deleteTalkResponse.setResult(resultField.getAsInt());
            }
            return deleteTalkResponse;
        }
        JsonElement dataField = jsonObject.get("data");
        if (dataField.isJsonObject()) {
            deleteTalkResponse = new DeleteTalkResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                deleteTalkResponse.setResult(resultField.getAsInt());
            }
            // A missing "url" key leaves url unset, while a JSON null url passes this check and
            // then fails in getAsString.
            JsonElement urlField = dataField.getAsJsonObject().get("url");
            if (urlField != null) {
                deleteTalkResponse.setUrl(urlField.getAsString());
            }
        } else {
            // A "data" that is an array, primitive or null gives an empty response, and "result"
            // is not read in this case.
            deleteTalkResponse = new DeleteTalkResponse();
        }
        return deleteTalkResponse;
    }
}
