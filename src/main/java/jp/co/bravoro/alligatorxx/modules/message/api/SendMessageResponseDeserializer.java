/*
 * Turns a text-send JSON reply into a SendMessageResponse. Without "message", only "result" is
 * read. An object "message" gives the result plus a nested Message. Any other "message" falls back
 * to "data.url" when "data" exists, and otherwise yields an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.message.SendMessageResponse;

public class SendMessageResponseDeserializer implements JsonDeserializer<SendMessageResponse> {
    @Override
    public SendMessageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Assumes a JSON object root; any other root throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        SendMessageResponse sendMessageResponse;
        // Example: {"result":24} yields result 24 with no message or url.
        if (!jsonObject.has("message")) {
            JsonElement resultField = jsonObject.get("result");
            sendMessageResponse = new SendMessageResponse();
            if (resultField != null) {
                sendMessageResponse.setResult(resultField.getAsInt());
            }
            return sendMessageResponse;
        }
        JsonElement messageField = jsonObject.get("message");
        if (messageField.isJsonObject()) {
            sendMessageResponse = new SendMessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                sendMessageResponse.setResult(resultField.getAsInt());
            }
            // Using the context means any adapter registered for Message also shapes this nested
            // object.
            Message mesField = context.deserialize(messageField, Message.class);
            sendMessageResponse.setMessage(mesField);
        } else if (jsonObject.has("data")) {
            JsonElement dataField = jsonObject.get("data");
            sendMessageResponse = new SendMessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                sendMessageResponse.setResult(resultField.getAsInt());
            }
            // A non-object "data" yields no url instead of an exception.
            JsonElement urlField = dataField.isJsonObject() ? dataField.getAsJsonObject().get("url") : null;
            if (urlField != null) {
                sendMessageResponse.setUrl(urlField.getAsString());
            }
        } else {
            // Nothing is read in this fallback, so result keeps its default.
            sendMessageResponse = new SendMessageResponse();
        }
        return sendMessageResponse;
    }
}
