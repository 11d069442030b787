/*
 * Builds an AlbumResponse from a reply object according to the shape of data. Array data becomes a
 * list of Album objects, each mapped back through the Gson context. Object data supplies only a
 * url, and any other data value yields a bare response. Without a data key, only result is copied.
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

public class AlbumResponseDeserializer implements JsonDeserializer<AlbumResponse> {
    @Override
    public AlbumResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        AlbumResponse response;
        if(jsonObject.has("data")){
            JsonElement jsonData = jsonObject.get("data");
            // Example: a reply with result 1 and a two-element data array gives result 1 and a
            // two-album list. An empty array gives result set and an empty list rather than null.
            if (jsonData.isJsonArray()){
                response = new AlbumResponse();
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                JsonArray jsonArrayData = jsonData.getAsJsonArray();
                ArrayList<Album> albums = new ArrayList<>();
                for(int i = 0; i < jsonArrayData.size(); i++){
                    JsonElement jsonAlbum = jsonArrayData.get(i);
                    // Going through the context applies Gson's field mapping and any adapters
                    // registered on it, so Album's SerializedName keys are honoured.
                    Album album = context.deserialize(jsonAlbum, Album.class);
                    albums.add(album);
                }
                response.setAlbums(albums);
            }else if (jsonData.isJsonObject()){
                response = new AlbumResponse();
                JsonElement jsonResult = jsonObject.get("result");
                if(jsonResult != null){
                    response.setResult(jsonResult.getAsInt());
                }
                JsonElement jsonUrl = jsonData.getAsJsonObject().get("url");
                if(jsonUrl != null){
                    response.setUrl(jsonUrl.getAsString());
                }
            }else{
                response = new AlbumResponse();
            }
        }else{
            JsonElement jsonResult = jsonObject.get("result");
            response = new AlbumResponse();
            // result is required here; a reply with neither data nor result throws on this call.
            response.setResult(jsonResult.getAsInt());
        }
        return response;
    }
}
