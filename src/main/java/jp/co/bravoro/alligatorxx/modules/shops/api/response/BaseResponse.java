package jp.co.bravoro.alligatorxx.modules.shops.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of the shop responses: the result code, and a url that the custom deserializers
 * set from data.url. A missing result stays -1, which reads as FAILURE.
 */
public class BaseResponse {
    @SerializedName("result")
    @Expose
    private int result = -1;

    private String url = "";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
