package jp.co.bravoro.alligatorxx.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One row of a list reply (an entry of its "data" array): the row's JSON names and values, read
 * with the JSONObject getters (optString("public_key"), optInt("age"), ...).
 */
public class AdItem extends JSONObject {

    public AdItem() {
    }

    /** A row with the same names and values as source. */
    public AdItem(JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                put(key, source.opt(key));
            } catch (JSONException e) {
                // A name of source is never null and its values are valid JSON values.
            }
        }
    }
}
