/*
 * Turns a join-popular-user JSON reply into a JoinPopularUserResponse. The numeric result is
 * always copied, and an optional data object yields either a url or, when it has no url key, a
 * Publication bound through the Gson context.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JoinPopularUserResponseDeserializer implements JsonDeserializer<JoinPopularUserResponse> {

    @Override
    public JoinPopularUserResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The root must be a JSON object that has a result key; otherwise the cast or the getAsInt
        // call throws.
        JsonObject jsonObject = (JsonObject) json;
        JoinPopularUserResponse response = new JoinPopularUserResponse();

        int result = jsonObject.get("result").getAsInt();
        response.setResult(result);

        if(jsonObject.has("data")) {
            JsonElement data = jsonObject.get("data");

            // data must itself be an object; e.g. {"data":{"url":"u"}} sets only the url, while
            // {"data":{"popular":1}} sets only the publication.
            if(data.getAsJsonObject().has("url")) {
                String url = data.getAsJsonObject().get("url").getAsString();
                response.setUrl(url);

            } else {
                Publication publication = context.deserialize(data, Publication.class);
                response.setPublication(publication);
            }
        }

        return response;
    }
}
