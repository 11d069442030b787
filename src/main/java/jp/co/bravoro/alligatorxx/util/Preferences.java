package jp.co.bravoro.alligatorxx.util;

import org.json.JSONArray;
import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.common.User;

/**
 * The older screens' name for the user's stored values: every key reads and writes common.User,
 * so the older and newer screens share one store. A write is saved at once, except between
 * beginEdit (or clear) and endEdit (or commit), where the writes are saved together at the end.
 * get*(key) without a default gives 0, false, "" or an empty JSON value for a missing key.
 */
public final class Preferences {
    private static boolean editing;

    private Preferences() {
    }

    public static int getInt(String key) {
        return User.getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return User.getInt(key, defaultValue);
    }

    public static int optInt(String key, int defaultValue) {
        return User.getInt(key, defaultValue);
    }

    /** A numeric setting the server sent (e.g. "max_breeding_slot"), 0 when there is none. */
    public static int getIntSetting(String key) {
        return User.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return User.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return User.getBoolean(key, defaultValue);
    }

    public static boolean optBoolean(String key, boolean defaultValue) {
        return User.getBoolean(key, defaultValue);
    }

    public static String getString(String key) {
        return User.getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return User.getString(key, defaultValue);
    }

    public static String optString(String key, String defaultValue) {
        return User.getString(key, defaultValue);
    }

    /** The stored object itself (editing it edits the store's copy), or a new empty one. */
    public static JSONObject getJSONObject(String key) {
        return User.getObject(key, new JSONObject());
    }

    public static JSONObject getJsonObject(String key) {
        return getJSONObject(key);
    }

    public static JSONObject getJson(String key) {
        return getJSONObject(key);
    }

    public static JSONObject optJSONObject(String key, JSONObject defaultValue) {
        return User.has(key) ? User.getObject(key) : defaultValue;
    }

    public static JSONArray getJSONArray(String key) {
        return User.getArray(key, new JSONArray());
    }

    /** The chosen values of a multiple choice setting (e.g. "filter_race"), as sent to the server. */
    public static JSONArray getSelection(String key) {
        return getJSONArray(key);
    }

    /** A list-valued profile entry ("hobby", "wanted") as it is sent to the server. */
    public static JSONArray getText(String key) {
        return getJSONArray(key);
    }

    public static void putInt(String key, int value) {
        User.setInt(key, value);
        saveUnlessEditing();
    }

    public static void save(String key, int value) {
        putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        User.setBoolean(key, value);
        saveUnlessEditing();
    }

    public static void putString(String key, String value) {
        User.setString(key, value);
        saveUnlessEditing();
    }

    /** Stores any JSON value (an object, an array, a number, a boolean or a string) under key. */
    public static void put(String key, Object value) {
        User.setObject(key, value);
        saveUnlessEditing();
    }

    public static void set(String key, Object value) {
        put(key, value);
    }

    /** Stores every entry of settings (the server's settings reply) under its own key, at once. */
    public static void save(JSONObject settings) {
        User.apply(settings);
    }

    public static void beginEdit() {
        editing = true;
    }

    public static void endEdit() {
        editing = false;
        User.save();
    }

    /** Starts an edit, as beginEdit does: the writes that follow are saved by commit. */
    public static void clear() {
        beginEdit();
    }

    public static void commit() {
        endEdit();
    }

    private static void saveUnlessEditing() {
        if (!editing) {
            User.save();
        }
    }
}
