/*
 * Builds a FollowResponse according to the shape of data. An array becomes a list of AlbumUser,
 * each element mapped through the Gson context. An object supplies only a url, and anything else
 * yields a bare response. Without a data key only result is read, and it must exist.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FollowResponseDeserializer implements JsonDeserializer<FollowResponse> {
    @Override
    public FollowResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        FollowResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            // Example: an empty data array gives result set and an empty, non-null list, while
            // object data with a url key leaves the list null.
            if (jsonData.isJsonArray()){
                response = new FollowResponse();
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                JsonArray jsonArrayData = jsonData.getAsJsonArray();
                ArrayList<AlbumUser> albumUsers = new ArrayList<>();
                for(int i = 0; i < jsonArrayData.size(); i++){
                    JsonElement jsonAlbumUser = jsonArrayData.get(i);
                    // Mapping each element through the context applies AlbumUser's SerializedName
                    // keys and any adapters registered with Gson.
                    AlbumUser albumUser = context.deserialize(jsonAlbumUser, AlbumUser.class);
                    albumUsers.add(albumUser);
                }
                response.setAlbumUsers(albumUsers);
            }else if (jsonData.isJsonObject()){
                response = new FollowResponse();
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }else{
                response = new FollowResponse();
            }
        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new FollowResponse();
            // With neither data nor result, get returns null and this call throws.
            response.setResult(jsonResult.getAsInt());
        }
        return response;
    }
}
