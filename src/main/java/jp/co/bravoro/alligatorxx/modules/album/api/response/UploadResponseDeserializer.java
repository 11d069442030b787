/*
 * Turns an upload reply into an UploadResponse, choosing the path by whether a data member exists.
 * With an object under data it reads result, hands that object to the context as an Album and
 * takes its url; any other data value yields an empty response.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UploadResponseDeserializer implements JsonDeserializer<UploadResponse> {

	public UploadResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		JsonObject jsonObject = (JsonObject) json;
		JsonElement jsonElement;
		UploadResponse uploadResponse;
		if (jsonObject.has("data")) {
			jsonElement = jsonObject.get("data");
			if (jsonElement.isJsonObject()) {
				uploadResponse = new UploadResponse();
				JsonElement resultElement = jsonObject.get("result");
				if (resultElement != null) {
					uploadResponse.setResult(resultElement.getAsInt());
				}
				Album album = context.deserialize(jsonElement, Album.class);
				uploadResponse.setUpdatedAlbum(album);

				JsonElement urlElement = jsonElement.getAsJsonObject().get("url");
				if (urlElement != null) {
					uploadResponse.setUrl(urlElement.getAsString());
				}

			} else {
				uploadResponse = new UploadResponse();
			}
		} else {
			// Without data the result member is read directly, so it must be present. Example:
			// {"result":0} gives a response whose result is 0 and nothing else.
			jsonElement = jsonObject.get("result");
			uploadResponse = new UploadResponse();
			uploadResponse.setResult(jsonElement.getAsInt());
		}
		return uploadResponse;
	}
}
