/*
 * Turns an image-send JSON reply into a SendImageResponse. Without "message", only "result" is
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
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.image.SendImageResponse;

public class SendImageResponseDeserializer implements JsonDeserializer<SendImageResponse> {
    @Override
    public SendImageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Assumes a JSON object root; any other root throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        SendImageResponse sendImageResponse;
        if (!jsonObject.has("message")) {
            // Example: {"result":26} yields result 26 and nothing else.
            JsonElement resultField = jsonObject.get("result");
            sendImageResponse = new SendImageResponse();
            if (resultField != null) {
                sendImageResponse.setResult(resultField.getAsInt());
            }
            return sendImageResponse;
        }
        JsonElement messageField = jsonObject.get("message");
        if (messageField.isJsonObject()) {
            sendImageResponse = new SendImageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                sendImageResponse.setResult(resultField.getAsInt());
            }
            // Deserializing through the context applies any adapters registered for Message.
            Message mesField = context.deserialize(messageField, Message.class);
            sendImageResponse.setMessage(mesField);
        } else if (jsonObject.has("data")) {
            JsonElement dataField = jsonObject.get("data");
            sendImageResponse = new SendImageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                sendImageResponse.setResult(resultField.getAsInt());
            }
            // A non-object "data" leaves url unset rather than throwing.
            JsonElement urlField = dataField.isJsonObject() ? dataField.getAsJsonObject().get("url") : null;
            if (urlField != null) {
                sendImageResponse.setUrl(urlField.getAsString());
            }
        } else {
            // A non-object "message" with no "data" gives an empty response, and "result" is
            // ignored.
            sendImageResponse = new SendImageResponse();
        }
        return sendImageResponse;
    }
}
