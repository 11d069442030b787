/*
 * Gson deserializer for the video links endpoint that follows the same two shapes as the
 * categories one. Without video_links it keeps only result and data.url. Otherwise it reads result
 * and turns video_links.data into a list of Data wrapped in a new VideoLink.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VideoLinksDeserializer implements JsonDeserializer<VideoLinkResponse> {
    @Override
    public VideoLinkResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = (JsonObject) json;

        // Error or redirect shape: no VideoLink is built, so getVideoLinks() stays null.
        if (!jsonObject.has("video_links")) {
            JsonElement result = jsonObject.get("result");

            VideoLinkResponse response = new VideoLinkResponse();
            if (result != null) response.setResult(result.getAsInt());

            // has data
            if (jsonObject.has("data")) {
                JsonElement data = jsonObject.get("data");
                // has  url
                if (data.getAsJsonObject().has("url")) {
                    response.setUrl(data.getAsJsonObject().get("url").getAsString());
                }
            }

            return response;
        }

        // for specific objects parsing
        JsonElement videoLink = jsonObject.get("video_links");

        VideoLinkResponse videoLinkResponse = new VideoLinkResponse();

        JsonElement result = jsonObject.get("result");
        if (result != null) videoLinkResponse.setResult(result.getAsInt());

        // Only video_links.data is read; any other keys inside video_links are ignored.
        JsonElement jsonElement = videoLink.getAsJsonObject().get("data");

        // A non-array data, e.g. an object, falls back to a fresh response with result unset.
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            ArrayList<Data> myList = new ArrayList<>();

            for (int i = 0; i < jsonArray.size(); i++) {
                // Delegated to the context, so Data is mapped with its own field annotations or
                // any adapter registered for it.
                Data data = context.deserialize(jsonArray.get(i), Data.class);
                myList.add(data);
            }

            VideoLink videoLink1 = new VideoLink();
            videoLink1.setData(myList);

            videoLinkResponse.setVideoLinks(videoLink1);

            return videoLinkResponse;
        }

        return new VideoLinkResponse();
    }
}
