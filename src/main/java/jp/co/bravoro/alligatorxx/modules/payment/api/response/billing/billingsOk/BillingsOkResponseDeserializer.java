/*
 * Builds a BillingsOkResponse from a Gson tree by hand. The result code is always read, and then
 * either a nested payment object or a data.url string is copied across.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BillingsOkResponseDeserializer implements JsonDeserializer<BillingsOkResponse> {

    @Override
    public BillingsOkResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        BillingsOkResponse billingsOkResponse = new BillingsOkResponse();
        // The result key is required, because get returns null for an absent key and getAsInt
        // needs a value.
        billingsOkResponse.setResult(jsonObject.get("result").getAsInt());

        // payment takes priority over data: when both keys exist, data is never looked at and url
        // stays unset.
        if(jsonObject.has("payment")){
            billingsOkResponse.setPayment((Payment) context.deserialize(jsonObject.get("payment"), Payment.class));
        } else if(jsonObject.has("data")){
            JsonElement data = jsonObject.get("data");
            if(data.getAsJsonObject().has("url")){
                billingsOkResponse.setUrl(data.getAsJsonObject().get("url").getAsString());
            }
        }

        return billingsOkResponse;
    }
}
