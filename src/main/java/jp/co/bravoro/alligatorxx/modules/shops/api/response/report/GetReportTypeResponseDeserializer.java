/*
 * Builds a GetReportTypeResponse from the report type reply. It copies "result" when present, then
 * reads an object "data" in one of two ways: as a list of report types when it holds
 * "shop_report_types", or otherwise for a bare "url". A "data" that is missing or not an object
 * leaves only the result filled in.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.report;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetReportTypeResponseDeserializer implements JsonDeserializer<GetReportTypeResponse> {
    @Override
    public GetReportTypeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;
        GetReportTypeResponse response = new GetReportTypeResponse();
        JsonElement jsonObj = null;

        if (jsonObject.has("result")) {
            response.setResult(jsonObject.get("result").getAsInt());
        }

        if (!jsonObject.has("data")) return response;
        jsonObj = jsonObject.get("data");
        if (jsonObj.isJsonObject()) {

            // Only the presence of "shop_report_types" picks the branch, so an object with both
            // that key and "url" yields just the list.
            if (!jsonObj.getAsJsonObject().has("shop_report_types")) {
                jsonObj = jsonObj.getAsJsonObject().get("url");

                if (jsonObj != null) response.setUrl(jsonObj.getAsString());
            } else {
                // getAsJsonArray casts, so this key must hold an array.
                JsonArray jsonArray = jsonObj.getAsJsonObject().getAsJsonArray("shop_report_types");
                ArrayList<GetReportTypeResponse.ReportType> data = new ArrayList<GetReportTypeResponse.ReportType>();

                for (int i = 0; i < jsonArray.size(); i++) {
                    try {
                        // A failed element is printed and dropped, and the rest of the reply is
                        // still read.
                        data.add(context.deserialize(jsonArray.get(i), GetReportTypeResponse.ReportType.class));

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                // The list goes into a Data holder before it is attached, matching its nesting
                // under "data".
                GetReportTypeResponse.Data dataObj = new GetReportTypeResponse.Data();

                dataObj.setShopReportTypes(data);
                response.setData(dataObj);
            }
        }

        return response;
    }
}
