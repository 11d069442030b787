/*
 * Turns a message-delete JSON reply into a DeleteMessageResponse, with the branch chosen by which
 * keys are present. Without "message", only "result" is read. An object "message" gives the result
 * plus a nested Message. Any other "message" falls back to "data.url" when "data" exists, and
 * otherwise yields an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.message.api.response.delete.DeleteMessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message;

public class DeleteMessageResponseDeserializer implements JsonDeserializer<DeleteMessageResponse> {
    @Override
    public DeleteMessageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast assumes the root is a JSON object; an array or primitive root throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        DeleteMessageResponse deleteMessageResponse;
        // Example: {"result":0} yields result 0, with no message and no url.
        if (!jsonObject.has("message")) {
            JsonElement resultField = jsonObject.get("result");
            deleteMessageResponse = new DeleteMessageResponse();
            if (resultField != null) {
                // An explicit JSON null arrives as JsonNull rather than Java null, so it passes
                // the null check and getAsInt throws.
                deleteMessageResponse.setResult(resultField.getAsInt());
            }
            return deleteMessageResponse;
        }
        JsonElement messageField = jsonObject.get("message");
        if (messageField.isJsonObject()) {
            deleteMessageResponse = new DeleteMessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                deleteMessageResponse.setResult(resultField.getAsInt());
            }
            // Deserializing through the context applies any adapters Gson has registered for
            // Message.
            Message mesField = context.deserialize(messageField, Message.class);
            deleteMessageResponse.setMessage(mesField);
        } else if (jsonObject.has("data")) {
            JsonElement dataField = jsonObject.get("data");
            deleteMessageResponse = new DeleteMessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                deleteMessageResponse.setResult(resultField.getAsInt());
            }
            // A "data" that is not an object leaves url unset instead of throwing.
            JsonElement urlField = dataField.isJsonObject() ? dataField.getAsJsonObject().get("url") : null;
            if (urlField != null) {
                deleteMessageResponse.setUrl(urlField.getAsString());
            }
        } else {
            deleteMessageResponse = new DeleteMessageResponse();
        }
        return deleteMessageResponse;
    }
}
