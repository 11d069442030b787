package jp.co.bravoro.alligatorxx.activity.base;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The parameters a screen's request sends, built by chaining put calls
 * (new RequestParams().put("mail", mail).put("password", password)). Values keep their insertion
 * order and go out as their String.valueOf.
 */
public class RequestParams {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public RequestParams put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public Map<String, Object> getAll() {
        return values;
    }

    /**
     * The same names and values as JSONLoader parameters.
     */
    public Parameters toParameters() {
        Parameters parameters = new Parameters();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            parameters.add(entry.getKey(), entry.getValue());
        }
        return parameters;
    }
}
