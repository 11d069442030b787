package jp.co.bravoro.alligatorxx.net;

import org.json.JSONObject;

/**
 * One JSONLoader answer: the whole JSON object the server sent (data), its "result" code read as
 * a Result (null when the code is unknown or nothing arrived), whether it came from a cache, and
 * whether it answers a refresh.
 */
public class ResponseData {
    private String url;
    private Parameters parameters;
    private JSONObject data = new JSONObject();
    private Result result;
    private boolean cache;
    private boolean refreshed;

    public ResponseData() {
    }

    /**
     * The answer of the request to url with parameters; the result is read from data's "result".
     */
    public ResponseData(String url, Parameters parameters, JSONObject data) {
        this.url = url;
        this.parameters = parameters;
        this.data = data;
        this.result = Result.get(data.optInt("result"));
    }

    public String getUrl() {
        return url;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }
}
