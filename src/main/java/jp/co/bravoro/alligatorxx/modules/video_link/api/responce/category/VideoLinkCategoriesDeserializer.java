/*
 * Gson deserializer for the categories endpoint that handles two JSON shapes. Without a
 * video_link_categories key it reads only result and data.url. With the key it reads result and
 * deserializes each array element as a VideoLinkCategory through the context. VideoLinkApiService
 * then maps result to an AppState and uses url for INDUCTION.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VideoLinkCategoriesDeserializer implements JsonDeserializer<VideoLinkCategoriesResponse> {
    @Override
    public VideoLinkCategoriesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The cast expects a JSON object at the top level; any other element throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;

        // Error or redirect shape: no category list is read, so getVideoLinks() stays null.
        if (!jsonObject.has("video_link_categories")) {
            JsonElement result = jsonObject.get("result");

            VideoLinkCategoriesResponse response = new VideoLinkCategoriesResponse();

            if (result != null) {
                response.setResult(result.getAsInt());
            }

            // has data
            if (jsonObject.has("data")) {
                JsonElement element = jsonObject.get("data");

                // data must be an object, since getAsJsonObject throws IllegalStateException
                // otherwise; an object without url returns with only result set.
                if (!element.getAsJsonObject().has("url")) {
                    return response;
                }

                element = element.getAsJsonObject().get("url");
                if (element != null) response.setUrl(element.getAsString());
            }

            return response;
        }

        // for specific objects parsing
        JsonElement videoLinkCategories = jsonObject.get("video_link_categories");

        VideoLinkCategoriesResponse videoLinkCategoriesResponse = new VideoLinkCategoriesResponse();

        JsonElement result = jsonObject.get("result");
        if (result != null) videoLinkCategoriesResponse.setResult(result.getAsInt());

        // Only an array is accepted; e.g. {"result":0,"video_link_categories":{}} falls through to
        // a fresh response with neither result nor list set.
        if (videoLinkCategories.isJsonArray()) {
            JsonArray jsonArray = videoLinkCategories.getAsJsonArray();
            ArrayList<VideoLinkCategory> videoLinks = new ArrayList<>();

            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element goes back through the context, so VideoLinkCategory gets the normal
                // field mapping or any adapter registered for it.
                VideoLinkCategory videoLink = context.deserialize(jsonArray.get(i), VideoLinkCategory.class);
                videoLinks.add(videoLink);
            }

            videoLinkCategoriesResponse.setVideoLinks(videoLinks);

            return videoLinkCategoriesResponse;
        }

        return new VideoLinkCategoriesResponse();
    }
}
