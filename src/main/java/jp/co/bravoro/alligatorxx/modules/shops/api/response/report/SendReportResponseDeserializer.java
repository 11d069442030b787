/*
 * Parses the send-report reply into a SendReportResponse. It copies "result" when present and, if
 * "data" is an object with a "url" entry, stores that string as the url. Any other shape of
 * "data", or no "data" at all, leaves the url unset.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.report;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SendReportResponseDeserializer implements JsonDeserializer<SendReportResponse> {
    @Override
    public SendReportResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        SendReportResponse response = new SendReportResponse();
        JsonElement jsonObj = null;

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }

        // Without "data" only the result is filled in.
        if (!jsonObject.has("data")) return response;
        jsonObj = jsonObject.get("data");
        if (jsonObj.isJsonObject()) {
            // A missing key gives null here, which the next check guards.
            jsonObj = jsonObj.getAsJsonObject().get("url");

            if (jsonObj != null) response.setUrl(jsonObj.getAsString());
        }

        return response;
    }
}
