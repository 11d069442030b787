/*
 * Builds a DenyRequestResponse from a reply object. It checks that data is an object before
 * mapping, so data that is an array, a primitive or JSON null gives a bare response with result
 * unset. Without a data key, result is copied and required.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DenyRequestResponseDeserializer implements JsonDeserializer<DenyRequestResponse> {
    @Override
    public DenyRequestResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        DenyRequestResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            if (jsonData.isJsonObject()){
                response = new DenyRequestResponse();
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                // Gson's reflective mapping skips keys AlbumUser does not declare, such as url, so
                // the same object is read a second time for url.
                AlbumUser albumUser = context.deserialize(jsonData, AlbumUser.class);
                response.setAlbumUser(albumUser);
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }else{
                response = new DenyRequestResponse();
            }
        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new DenyRequestResponse();
            // result must exist here, or getAsInt is called on null and throws.
            response.setResult(jsonResult.getAsInt());
        }
        return response;
    }
}
