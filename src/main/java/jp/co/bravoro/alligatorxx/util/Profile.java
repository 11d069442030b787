package jp.co.bravoro.alligatorxx.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another user's profile as the VISIT reply's "data" gives it, read by name. The screen keeps its
 * own flags in it too (like_completed, favorite_completed, ...): a missing name reads as 0, false,
 * "" or an empty list.
 */
public class Profile {
    private final Context context;
    private final JSONObject data;

    public Profile(Context context, JSONObject data) {
        this.context = context;
        this.data = data != null ? data : new JSONObject();
    }

    public String getString(String name) {
        return data.optString(name);
    }

    public String getString(String name, String defaultValue) {
        return data.optString(name, defaultValue);
    }

    public String optString(String name, String defaultValue) {
        return getString(name, defaultValue);
    }

    public int getInt(String name) {
        return data.optInt(name);
    }

    public int getInt(String name, int defaultValue) {
        return data.optInt(name, defaultValue);
    }

    public int optInt(String name, int defaultValue) {
        return getInt(name, defaultValue);
    }

    public long getLong(String name, long defaultValue) {
        return data.optLong(name, defaultValue);
    }

    public long optLong(String name, long defaultValue) {
        return getLong(name, defaultValue);
    }

    /** A date the server gives as a number (login_date, image_updated_date), 0 when missing. */
    public long getDate(String name) {
        return data.optLong(name, 0L);
    }

    public boolean getBoolean(String name) {
        return data.optBoolean(name);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return data.optBoolean(name, defaultValue);
    }

    public void putBoolean(String name, boolean value) {
        try {
            data.put(name, value);
        } catch (JSONException e) {
        }
    }

    /** A list value (wanted, hobby, recommend), empty when missing. */
    public JSONArray getArray(String name) {
        JSONArray array = data.optJSONArray(name);
        return array != null ? array : new JSONArray();
    }

    public JSONArray getList(String name) {
        return getArray(name);
    }
}
