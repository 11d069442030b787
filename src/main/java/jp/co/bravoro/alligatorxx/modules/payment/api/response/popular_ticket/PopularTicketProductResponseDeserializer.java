/*
 * Builds a PopularTicketProductResponse from a Gson tree. After the required result code, data is
 * read either as an array of PopularTicketData or as an object carrying a url. Then each of the
 * twelve other top-level keys is copied only if present. The early return when data is missing
 * skips all of those keys, so such a reply yields only the result.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PopularTicketProductResponseDeserializer implements JsonDeserializer<PopularTicketProductResponse> {

    @Override
    public PopularTicketProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        PopularTicketProductResponse popularTicketProductResponse = new PopularTicketProductResponse();
        popularTicketProductResponse.setResult(jsonObject.get("result").getAsInt());

        if (!jsonObject.has("data")) {
            return popularTicketProductResponse;
        }
        JsonElement jsonElement = jsonObject.get("data");
        // Each array element goes through the Gson context, so the field mapping of
        // PopularTicketData decides its content; the list order matches the array.
        if (jsonElement.isJsonArray()) {
            JsonArray ticketArray = jsonElement.getAsJsonArray();
            ArrayList<PopularTicketData> ticketData = new ArrayList<>();
            for (JsonElement e: ticketArray) {
                ticketData.add((PopularTicketData) context.deserialize(e, PopularTicketData.class));
            }
            popularTicketProductResponse.setPopularTicketProducts(ticketData);
        } else if (jsonElement.isJsonObject()) {
            popularTicketProductResponse.setUrl(jsonElement.getAsJsonObject().get("url").getAsString());
        }

        // Each has check guards a getAs call, so absent keys keep the constructor defaults of 0 or
        // false.
        if(jsonObject.has("popular_ticket_count")) {
            popularTicketProductResponse.setPopularTicketCount(jsonObject.get("popular_ticket_count").getAsInt());
        }

        if(jsonObject.has("ticket_count")) {
            popularTicketProductResponse.setTicketCount(jsonObject.get("ticket_count").getAsInt());
        }

        if(jsonObject.has("appeared_count")) {
            popularTicketProductResponse.setAppearedCount(jsonObject.get("appeared_count").getAsInt());
        }

        // The JSON flags are stored under different Java names: check_impression goes to
        // WithinTheMaximumDisplayCount, check_public to Entry, and check_level to
        // ReachedRequiredLevel.
        if(jsonObject.has("check_impression")) {
            popularTicketProductResponse.setWithinTheMaximumDisplayCount(jsonObject.get("check_impression").getAsBoolean());
        }

        if(jsonObject.has("check_public")) {
            popularTicketProductResponse.setEntry(jsonObject.get("check_public").getAsBoolean());
        }

        if(jsonObject.has("check_level")) {
            popularTicketProductResponse.setReachedRequiredLevel(jsonObject.get("check_level").getAsBoolean());
        }

        if(jsonObject.has("remaining_level")) {
            popularTicketProductResponse.setRemainingLevel(jsonObject.get("remaining_level").getAsInt());
        }

        // check_period feeds NotDuringCooldown and is copied as given.
        if(jsonObject.has("check_period")) {
            popularTicketProductResponse.setNotDuringCooldown(jsonObject.get("check_period").getAsBoolean());
        }

        // The three dates are read as longs to match the long fields.
        if(jsonObject.has("remaining_date")) {
            popularTicketProductResponse.setRemainigDate(jsonObject.get("remaining_date").getAsLong());
        }

        if(jsonObject.has("entry_date")) {
            popularTicketProductResponse.setEntryDate(jsonObject.get("entry_date").getAsLong());
        }

        if(jsonObject.has("reserved_date")) {
            popularTicketProductResponse.setReservedDate(jsonObject.get("reserved_date").getAsLong());
        }

        // location is the only nested object here, and it is handed to the Gson context as a
        // Location.
        if(jsonObject.has("location")) {
            popularTicketProductResponse.setLocation((Location) context.deserialize(jsonObject.get("location"), Location.class));
        }

        return popularTicketProductResponse;
    }
}
