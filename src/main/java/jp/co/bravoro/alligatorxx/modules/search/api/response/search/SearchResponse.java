package jp.co.bravoro.alligatorxx.modules.search.api.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A search answer: the result code, the users found, or the url of an induction.
 * Built by SearchResponseDeserializer.
 */
public class SearchResponse {
    @Expose
    @SerializedName("result")
    private int result;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("data")
    private ArrayList<User> data;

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

    public ArrayList<User> getData() {
        return data;
    }

    public void setData(ArrayList<User> data) {
        this.data = data;
    }
}
