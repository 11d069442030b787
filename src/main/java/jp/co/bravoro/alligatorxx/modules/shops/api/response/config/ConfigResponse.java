/*
 * Carries the config result from the server, with Data holding the max_image_count value.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;

/**
 * The "data" key maps to Data; ConfigResponseResponseDeserializer also sets it directly.
 */
public class ConfigResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * getData() is null when "data" is missing, so read maxImageCount only after a null check; a
     * missing count itself reads as 0.
     */
    public static class Data {
        @SerializedName("max_image_count")
        @Expose
        private int maxImageCount;

        public int getMaxImageCount() {
            return maxImageCount;
        }

        public void setMaxImageCount(int maxImageCount) {
            this.maxImageCount = maxImageCount;
        }
    }
}
