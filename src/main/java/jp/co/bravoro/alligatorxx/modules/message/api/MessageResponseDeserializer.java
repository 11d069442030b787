/*
 * Turns a message-list JSON reply into a MessageResponse. Without "data", only "result" is read.
 * An array "data" gives the result, a list of Data, and the optional message_count and caution
 * values. An object "data" gives the result and its "url". Any other "data" gives an empty
 * response.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.message.api.response.message.Data;
import jp.co.bravoro.alligatorxx.modules.message.api.response.message.MessageResponse;

public class MessageResponseDeserializer implements JsonDeserializer<MessageResponse> {
    @Override
    public MessageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Assumes a JSON object root; any other root throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        MessageResponse profile;
        if (!jsonObject.has("data")) {
            JsonElement resultField = jsonObject.get("result");
            profile = new MessageResponse();
            if (resultField != null) {
                profile.setResult(resultField.getAsInt());
            }
            return profile;
        }
        JsonElement dataField = jsonObject.get("data");
        if (dataField.isJsonArray()) {
            profile = new MessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                profile.setResult(resultField.getAsInt());
            }
            // Each element is deserialized through the context, so Data's registered adapters
            // apply and the server's order is kept. An empty array gives an empty list, not null.
            JsonArray profileList = dataField.getAsJsonArray();
            ArrayList<Data> list = new ArrayList<>();

            for (int i = 0; i < profileList.size(); i++) {
                list.add(context.deserialize(profileList.get(i), Data.class));
            }
            profile.setData(list);
            // When "message_count" is absent, the count stays unset. When it is present as JSON
            // null, getAsInt throws.
            if (jsonObject.has("message_count")) {
                JsonElement errorField = jsonObject.get("message_count");
                profile.setMessageCount(errorField.getAsInt());
            }
            // "caution" follows the same rule: for example, "caution":1 sets 1, and an absent key
            // sets nothing.
            if (jsonObject.has("caution")) {
                JsonElement errorField = jsonObject.get("caution");
                profile.setCaution(errorField.getAsInt());
            }
        } else if (dataField.isJsonObject()) {
            profile = new MessageResponse();
            JsonElement resultField = jsonObject.get("result");
            if (resultField != null) {
                profile.setResult(resultField.getAsInt());
            }
            JsonElement urlField = dataField.getAsJsonObject().get("url");
            if (urlField != null) {
                profile.setUrl(urlField.getAsString());
            }
        } else {
            // "data" here is a primitive or null, and even "result" is not read.
            profile = new MessageResponse();
        }
        return profile;
    }
}
