/*
 * Reads and writes two coordinate pairs, current and alternate, kept in User storage as JSON
 * objects with "latitude" and "longitude" fields. Getters read the object first and, when the
 * field is missing, fall back to older flat keys and then to a default, and the alternate pair
 * falls back to the current one. Each setter changes one field of its object, stores the whole
 * object back and saves at once.
 */
package jp.co.bravoro.alligatorxx.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class Geolocation {

    public static double getCurrentLatitude() {
        JSONObject jsonObject = User.getObject("current_location");
        try {
            return jsonObject.getDouble("latitude");
        } catch(JSONException e) {
            // getDouble throws when the field is missing or not a number; the flat key is read
            // next, with a fixed default.
            return User.getDouble("current_latitude", 35.490651);
        }
    }

    public static double getCurrentLongitude() {
        JSONObject jsonObject = User.getObject("current_location");
        try {
            return jsonObject.getDouble("longitude");
        } catch(JSONException e) {
            return User.getDouble("current_longitude", 139.708489);
        }
    }

    public static double getAlternateLatitude() {
        JSONObject jsonObject = User.getObject("alternate_location");
        try {
            return jsonObject.getDouble("latitude");
        } catch(JSONException e) {
            // Fallback chain: alternate_location, then alternate_latitude, then the whole
            // current-latitude lookup, so an unset alternate position equals the current one.
            return User.getDouble("alternate_latitude", Geolocation.getCurrentLatitude());
        }
    }

    public static double getAlternateLongitude() {
        JSONObject jsonObject = User.getObject("alternate_location");
        try {
            return jsonObject.getDouble("longitude");
        } catch(JSONException e) {
            return User.getDouble("alternate_longitude", Geolocation.getCurrentLongitude());
        }
    }

    /**
     * Same as setAlternateLatitude, for the "current_location" object.
     */
    public static void setCurrentLatitude(double latitude) {
        JSONObject jsonObject = User.getObject("current_location");
        try {
            jsonObject.put("latitude", latitude);
        } catch (JSONException e) {
            Log.e("Geolocation","setCurrentLatitude",e);
        }
        User.setObject("current_location", jsonObject);
        User.save();
    }

    public static void setCurrentLongitude(double longitude) {
        JSONObject jsonObject = User.getObject("current_location");
        try {
            jsonObject.put("longitude", longitude);
        } catch (JSONException e) {
            Log.e("Geolocation","setCurrentLongitude",e);
        }
        User.setObject("current_location", jsonObject);
        User.save();
    }

    /**
     * Read-modify-write: the stored object keeps its other field, so setting both coordinates
     * means two separate saves. put rejects only NaN or infinite values, in which case the object
     * is stored back unchanged.
     */
    public static void setAlternateLatitude(double latitude) {
        JSONObject jsonObject = User.getObject("alternate_location");
        try {
            jsonObject.put("latitude", latitude);
        } catch (JSONException e) {
            Log.e("Geolocation","setAlternateLatitude",e);
        }
        User.setObject("alternate_location", jsonObject);
        User.save();
    }

    public static void setAlternateLongitude(double longitude) {
        JSONObject jsonObject = User.getObject("alternate_location");
        try {
            jsonObject.put("longitude", longitude);
        } catch (JSONException e) {
            Log.e("Geolocation","setAlternateLatitude",e);
        }
        User.setObject("alternate_location", jsonObject);
        User.save();
    }
}
