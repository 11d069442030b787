package jp.co.bravoro.alligatorxx.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Keeps one snapshot of a screen's settings, so the screen can tell whether saving changed them.
 */
public final class ConfigStore {
    private static String snapshot;

    private ConfigStore() {
    }

    /** Stores the settings as the snapshot, replacing the one before. */
    public static void save(JSONObject settings) {
        snapshot = settings.toString();
    }

    /** Whether the settings equal the snapshot. */
    public static boolean matches(JSONObject settings) {
        return settings.toString().equals(snapshot);
    }

    /** The entries of settings whose values differ from the snapshot's (all of them without one). */
    public static JSONObject diff(JSONObject settings) {
        JSONObject before;
        try {
            before = snapshot == null ? new JSONObject() : new JSONObject(snapshot);
        } catch (JSONException e) {
            before = new JSONObject();
        }
        JSONObject changed = new JSONObject();
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = settings.opt(key);
            if (!before.has(key) || !String.valueOf(before.opt(key)).equals(String.valueOf(value))) {
                try {
                    changed.put(key, value);
                } catch (JSONException e) {
                }
            }
        }
        return changed;
    }
}
