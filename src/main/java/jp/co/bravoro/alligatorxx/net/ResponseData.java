package jp.co.bravoro.alligatorxx.net;

import org.json.JSONObject;

/**
 * One parsed server response: the whole JSON body and its "result" code. A code that Result does
 * not know gives a null result.
 */
public class ResponseData {
    private final String url;
    private final Parameters parameters;
    private final JSONObject data;
    private final Result result;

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

    public Result getResult() {
        return result;
    }
}
