/*
 * Builds an AllowRequestResponse from a reply object. With a data key, it copies result when
 * present and, for non-null data, maps data to an AlbumUser and reads a url key from the same
 * object. Without data, it copies only result, which must exist.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AllowResponseDeserializer implements JsonDeserializer<AllowRequestResponse> {
    @Override
    public AllowRequestResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        AllowRequestResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            response = new AllowRequestResponse();
            JsonElement jsonResult = jsonObject.get("result");
            if(jsonResult != null){
                response.setResult(jsonResult.getAsInt());
            }
            // The check lets through anything but JSON null, so past it data must be an object;
            // getAsJsonObject throws for arrays and primitives.
            if(jsonData != null && !jsonData.isJsonNull()){
                AlbumUser albumUser = context.deserialize(jsonData, AlbumUser.class);
                response.setAlbumUser(albumUser);
                // url is read from inside the user object, so one data object feeds both the
                // AlbumUser and the url.
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }
        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new AllowRequestResponse();
            response.setResult(jsonResult.getAsInt());
        }
        return response;
    }
}
