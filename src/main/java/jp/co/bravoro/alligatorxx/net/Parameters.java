package jp.co.bravoro.alligatorxx.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of one JSONLoader request, sent in the order they were added. A value is sent as
 * its String.valueOf, a null value as an empty string; adding a name again replaces its value.
 */
public class Parameters {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public Parameters add(String name, Object value) {
        values.put(name, value == null ? "" : String.valueOf(value));
        return this;
    }

    public Parameters put(String name, Object value) {
        return add(name, value);
    }

    public String get(String name) {
        return values.get(name);
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public Map<String, String> getAll() {
        return values;
    }

    public Map<String, String> getValues() {
        return values;
    }

    /**
     * The parameters as an application/x-www-form-urlencoded body, e.g. "auth_key=abc&mail=a%40b".
     */
    public String encode() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return encode();
    }
}
