/*
 * Turns a location API JSON reply into a LocationResponse. An optional integer result is copied
 * first, and then data decides the shape: an array becomes a list of User entries, an object
 * yields only its url string, and a missing data leaves just the result.
 */
package jp.co.bravoro.alligatorxx.modules.location.api.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LocationResponseDeserializer implements JsonDeserializer<LocationResponse> {

    //Json Deserializing
    @Override
    public LocationResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast assumes the top-level element is a JSON object; anything else throws
        // ClassCastException.
        JsonObject jObj = (JsonObject)json;
        LocationResponse locationResponse = new LocationResponse();

        if (jObj.get("result") != null) {
            locationResponse.setResult(jObj.get("result").getAsInt());
        }

        // An explicit JSON null arrives as JsonNull rather than Java null, so it passes this check
        // and matches neither branch below.
        if (jObj.get("data") == null) {
            return locationResponse;
        }

        if (jObj.get("data").isJsonArray()) {
            JsonArray reserveJsonArr = jObj.get("data").getAsJsonArray();

            ArrayList<IGeolocation> locationList = new ArrayList<>();

            for (int i = 0; i < reserveJsonArr.size(); i++) {
                JsonElement element = reserveJsonArr.get(i);

                User user = context.deserialize(element, User.class);
                // Each element must be an object that carries distance; the value read here
                // replaces whatever the User deserialization set.
                user.setDistance(element.getAsJsonObject().get("distance").getAsInt());

                locationList.add(user);
            }

            locationResponse.setData(locationList);
        }
        else if (jObj.get("data").isJsonObject()) {
            JsonElement url = jObj.get("data").getAsJsonObject().get("url");
            if (url != null) {
                locationResponse.setUrl(url.getAsString());
            }
        }

        return locationResponse;
    }
}
