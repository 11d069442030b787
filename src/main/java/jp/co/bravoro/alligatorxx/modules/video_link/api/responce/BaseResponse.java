package jp.co.bravoro.alligatorxx.modules.video_link.api.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of the video link replies: the result code, and the induction url that a non-success
 * result may carry.
 */
public class BaseResponse {
    @SerializedName("result")
    @Expose
    private int result;

    @SerializedName("url")
    @Expose
    private String url;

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
