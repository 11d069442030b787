/*
 * Turns a mark-as-read JSON reply into a ReadMessageResponse. Without "data", it reads "result",
 * "notification_count" and "message_count" with no presence checks. An object "data" gives the
 * result and its "url". Any other "data" gives an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.bravoro.alligatorxx.modules.message.api.response.read.ReadMessageResponse;

public class ReadMessageResponseDeserializer implements JsonDeserializer<ReadMessageResponse> {
    @Override
    public ReadMessageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        ReadMessageResponse readMessageResponse;
        // Example: {"result":0,"notification_count":2,"message_count":5} yields counts 2 and 5. If
        // any of the three keys is missing, get returns null and getAsInt throws
        // NullPointerException.
        if (!jsonObject.has("data")) {
            JsonElement resultField = jsonObject.get("result");
            readMessageResponse = new ReadMessageResponse();
            readMessageResponse.setResult(resultField.getAsInt());
            JsonElement notificationCountField = jsonObject.get("notification_count");
            readMessageResponse.setNotificationCount(notificationCountField.getAsInt());
            JsonElement messageCountField = jsonObject.get("message_count");
            readMessageResponse.setMessageCount(messageCountField.getAsInt());
            return readMessageResponse;
        }
        JsonElement dataField = jsonObject.get("data");
        // Only the result and url are read here; both counts stay unset.
        if (dataField.isJsonObject()) {
            readMessageResponse = new ReadMessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                readMessageResponse.setResult(resultField.getAsInt());
            }
            JsonElement urlField = dataField.getAsJsonObject().get("url");
            if (urlField != null) {
                readMessageResponse.setUrl(urlField.getAsString());
            }
        } else {
            // A non-object "data" gives an empty response, with no result set.
            readMessageResponse = new ReadMessageResponse();
        }
        return readMessageResponse;
    }
}
