/*
 * Builds a DeleteResponse from a reply object. Object-shaped data yields result plus the url
 * inside data, and any other data value gives a bare response. With no data key, result is copied
 * and must be present.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeleteResponseDeserializer implements JsonDeserializer<DeleteResponse> {
    @Override
    public DeleteResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        DeleteResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            // Data that is an array or JSON null skips result as well as url.
            if (jsonData.isJsonObject()){
                response = new DeleteResponse();
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }else{
                response = new DeleteResponse();
            }

        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new DeleteResponse();
            // result must exist on this path, because get returns null for a missing key and
            // getAsInt then throws.
            response.setResult(jsonResult.getAsInt());
        }
        return response;
    }
}
