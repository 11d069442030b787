/*
 * Turns a reply object into an AlbumNotifyResponse in one of two shapes. With a data key, it
 * copies result and, when data is an object, the url inside data, and it ignores
 * album_request_notify. Without data, result is required and album_request_notify is read if
 * present.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AlbumNotifyResponseDeserializer implements JsonDeserializer<AlbumNotifyResponse> {
    @Override
    public AlbumNotifyResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast needs the reply's root to be a JSON object; an array or primitive root throws
        // ClassCastException here.
        JsonObject jsonObject = (JsonObject) json;
        AlbumNotifyResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            response = new AlbumNotifyResponse();
            // Data that is an array, a primitive or JSON null leaves the response bare, with
            // result not read either.
            if (jsonData.isJsonObject()){
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }
        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new AlbumNotifyResponse();
            // On this path result must exist: get returns null for a missing key, and calling
            // getAsInt on it throws.
            response.setResult(jsonResult.getAsInt());
            if(jsonObject.has("album_request_notify")){
                JsonElement jsonRequestNotify = jsonObject.get("album_request_notify");
                // has() proves the key exists, but an explicit JSON null value is still a non-null
                // element, and getAsInt throws on it.
                if(jsonRequestNotify != null){
                    response.setAlbumRequestNotify(jsonRequestNotify.getAsInt());
                }
            }
        }
        return response;
    }
}
