package jp.co.bravoro.alligatorxx.api.base;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.Result;

/**
 * One ApiLoader reply as the older screens read it: the JSON body under "response" (also read
 * through optInt/opt/has), the request's type and tag, the parameters sent, the "data" list as
 * items (its objects as AdItem rows), and whether the body came from the cache.
 */
public class ApiResponse {
    private final RequestType type;
    private final String tag;
    private final Parameters params;
    private final Map<String, Object> values = new HashMap<>();
    private JSONObject response = new JSONObject();
    private List<Object> items = new ArrayList<>();
    private Result result;
    private boolean cache;
    private boolean refreshed;

    public ApiResponse(RequestType type, String tag, Parameters params) {
        this.type = type;
        this.tag = tag;
        this.params = params;
    }

    public RequestType getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public Parameters getParams() {
        return params;
    }

    /**
     * "response" gives the whole JSON body; other names give what was put under them.
     */
    public Object get(String name) {
        if ("response".equals(name)) {
            return response;
        }
        return values.get(name);
    }

    public void put(String name, Object value) {
        values.put(name, value);
    }

    public JSONObject getData() {
        return response;
    }

    /**
     * Sets the body, its result and, when "data" is an array, its entries as the items.
     */
    public void setData(JSONObject response) {
        this.response = response;
        this.result = Result.get(response.optInt("result"));
        ArrayList<Object> list = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                Object entry = data.opt(i);
                list.add(entry instanceof JSONObject ? new AdItem((JSONObject) entry) : entry);
            }
        }
        this.items = list;
    }

    public int optInt(String name) {
        return response.optInt(name);
    }

    public Object opt(String name) {
        return response.opt(name);
    }

    public boolean has(String name) {
        return response.has(name);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public List<?> getItems() {
        return items;
    }

    public List<?> getList() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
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
