package jp.co.bravoro.alligatorxx.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of one JSONLoader request, sent in the order they were added. A value is sent as
 * its String.valueOf; adding a name again replaces its value.
 */
public class Parameters {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public Parameters add(String name, Object value) {
        values.put(name, String.valueOf(value));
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
}
