/*
 * Turns a location-send JSON reply into a SendLocationResponse. Without "message", only "result"
 * is read. An object "message" gives the result plus a nested Message. Any other "message" falls
 * back to "data.url" when "data" exists, and otherwise yields an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.location.SendLocationResponse;

public class SendLocationResponseDeserializer implements JsonDeserializer<SendLocationResponse> {
    @Override
    public SendLocationResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Assumes a JSON object root; any other root throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        SendLocationResponse sendLocationResponse;
        if (!jsonObject.has("message")) {
            JsonElement resultField = jsonObject.get("result");
            sendLocationResponse = new SendLocationResponse();
            // An explicit JSON null result is a JsonNull, not Java null, so this check passes and
            // getAsInt throws.
            if (resultField != null) {
                sendLocationResponse.setResult(resultField.getAsInt());
            }
            return sendLocationResponse;
        }
        JsonElement messageField = jsonObject.get("message");
        if (messageField.isJsonObject()) {
            sendLocationResponse = new SendLocationResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                sendLocationResponse.setResult(resultField.getAsInt());
            }
            // The nested Message is built through the context, so Gson's registered adapters for
            // Message are used.
            Message mesField = context.deserialize(messageField, Message.class);
            sendLocationResponse.setMessage(mesField);
        } else if (jsonObject.has("data")) {
            JsonElement dataField = jsonObject.get("data");
            sendLocationResponse = new SendLocationResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                sendLocationResponse.setResult(resultField.getAsInt());
            }
            // A "data" that is not an object leaves url unset.
            JsonElement urlField = dataField.isJsonObject() ? dataField.getAsJsonObject().get("url") : null;
            if (urlField != null) {
                sendLocationResponse.setUrl(urlField.getAsString());
            }
        } else {
            // With neither an object "message" nor "data", the response stays empty and "result"
            // is not read.
            sendLocationResponse = new SendLocationResponse();
        }
        return sendLocationResponse;
    }
}
