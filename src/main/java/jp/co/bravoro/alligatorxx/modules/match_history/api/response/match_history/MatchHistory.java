package jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history;

import java.util.ArrayList;

/**
 * The match history answer: the result code, the entries, or the url of an induction.
 * Built by MatchHistoriesDeserializer.
 */
public class MatchHistory {
    private int result;

    private String url;

    private ArrayList<Data> data;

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

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }
}
