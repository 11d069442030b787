package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another user's profile as the server returns it ("data" of the other-user call), read by key.
 * A missing or mistyped key gives the default; a null data object reads as empty. The context is
 * not kept.
 */
public class Other {

    private final JSONObject data;

    public Other(Context context, JSONObject data) {
        this.data = data != null ? data : new JSONObject();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return data.isNull(key) ? defaultValue : data.optString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return data.optInt(key, defaultValue);
    }

    public long getLong(String key) {
        return data.optLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return data.optBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return data.optBoolean(key, defaultValue);
    }

    public JSONArray getArray(String key) {
        JSONArray array = data.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    public JSONObject getObject(String key) {
        JSONObject object = data.optJSONObject(key);
        return object != null ? object : new JSONObject();
    }

    public JSONObject getObject(String key, JSONObject defaultValue) {
        JSONObject object = data.optJSONObject(key);
        return object != null ? object : defaultValue;
    }

    public java.util.ArrayList<ProfileImage> getProfileImages() {
        return ProfileImage.parse(getArray("profile_images"));
    }

    public void setObject(String key, JSONObject value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the value held here only (for example after a vote); nothing is sent or stored.
     */
    public void setBoolean(String key, boolean value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
