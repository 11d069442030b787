/*
 * Carries the list of shop report types, each a ReportType with an id, name and key, inside a Data
 * object.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;

/**
 * Data holds the "shop_report_types" array; set only by GetReportTypeResponseDeserializer.
 */
public class GetReportTypeResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * shopReportTypes has no default, so it stays null rather than empty when the key is absent.
     */
    public static class Data {
        @SerializedName("shop_report_types")
        @Expose
        private List<ReportType> shopReportTypes;

        public List<ReportType> getShopReportTypes() {
            return shopReportTypes;
        }

        public void setShopReportTypes(List<ReportType> shopReportTypes) {
            this.shopReportTypes = shopReportTypes;
        }
    }

    /**
     * Unlike Shop's nested types, ReportType has setters, so code can build or change an entry by
     * hand.
     */
    public static class ReportType {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("key")
        @Expose
        private String key;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
