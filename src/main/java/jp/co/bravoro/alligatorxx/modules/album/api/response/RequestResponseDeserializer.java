/*
 * Builds a RequestResponse with the same steps as AllowResponseDeserializer. With a data key,
 * result is copied when present, and non-null data is mapped to an AlbumUser plus a url read from
 * that object. Without data, result is copied and required.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RequestResponseDeserializer implements JsonDeserializer<RequestResponse> {
    @Override
    public RequestResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        RequestResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            response = new RequestResponse();
            JsonElement jsonResult = jsonObject.get("result");
            if(jsonResult != null){
                response.setResult(jsonResult.getAsInt());
            }
            // Only JSON null is filtered out here, so any remaining data must be an object for
            // getAsJsonObject to succeed.
            if(jsonData != null && !jsonData.isJsonNull()){
                AlbumUser albumUser = context.deserialize(jsonData, AlbumUser.class);
                response.setAlbumUser(albumUser);
                // The url comes from the user object itself, not from the top level of the reply.
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }
        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new RequestResponse();
            // A reply lacking both data and result throws here.
            response.setResult(jsonResult.getAsInt());
        }
        return response;
    }
}
