/*
 * Keeps a suggestion answer's fields as mutable properties; the JSON key data holds the keyword
 * list that getSuggests and setSuggests expose.
 */
package jp.co.bravoro.alligatorxx.modules.search.api.response.suggest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A suggestion answer: the result code, the suggested keywords, or the url of an induction.
 * Built by SuggestResponseDeserializer.
 */
public class SuggestResponse {
    /**
     * Stays 0 when the field is never set.
     */
    @Expose
    @SerializedName("result")
    private int result;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * The field is named suggests in code but maps to the JSON key data.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Suggest> suggests;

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

    /**
     * Returns the stored list with no copy, so a caller's changes show up in this object. The
     * result is null if the list was never set.
     */
    public ArrayList<Suggest> getSuggests() {
        return suggests;
    }

    public void setSuggests(ArrayList<Suggest> suggests) {
        this.suggests = suggests;
    }
}
