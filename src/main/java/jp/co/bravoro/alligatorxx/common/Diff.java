/*
 * Compares a JSON object against one source object kept in a static field shared by the whole
 * process, so setSource must run before compare or get. compare is a deep equality that walks the
 * keys of both sides, and get builds a new object holding, for each key whose value differs, the
 * value from the target.
 */
package jp.co.bravoro.alligatorxx.common;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Diff {

    private static JSONObject _source;

    public static void setSource(JSONObject source) {
        Diff._source = source;
    }

    public static boolean compare(JSONObject target) {
        return compareJSONObject(_source, target);
    }

    /**
     * The second loop catches keys present only in target; keys on both sides are compared twice,
     * and a key missing on either side makes opt return null, which compareDetail counts as a
     * difference.
     */
    private static boolean compareJSONObject(JSONObject source, JSONObject target) {
        Iterator<String> source_keys = source.keys();
        Iterator<String> target_keys = target.keys();

        while (source_keys.hasNext()) {
            String key = source_keys.next();
            if( !compareDetail(source.opt(key), target.opt(key))) {
                return false;
            }
        }

        while (target_keys.hasNext()) {
            String key = target_keys.next();
            if( !compareDetail(target.opt(key), source.opt(key))) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null on either side counts as different. Classes must match exactly, so Integer 1 differs
     * from Long 1 or Double 1.0. Types other than objects, arrays, strings and numbers fall to
     * reference equality; JSONObject.NULL is a single instance, so two JSON nulls match.
     */
    private static boolean compareDetail(Object obj1, Object obj2) {
        if (Objects.isNull(obj1) || Objects.isNull(obj2)) return false;
        if (obj1.getClass() != obj2.getClass()) {
            return false;
        }
        else {
            if(obj1 instanceof JSONObject) return compareJSONObject((JSONObject) obj1, (JSONObject) obj2);
            if(obj1 instanceof JSONArray) {
                JSONArray a1 = (JSONArray)obj1;
                JSONArray a2 = (JSONArray)obj2;
                // Arrays must match in length and element by element in order, so [1,2] and [2,1]
                // differ.
                if(a1.length() != a2.length()) return false;
                for(int i = 0;i < a1.length();i++) {
                    Object origin = a1.opt(i);
                    Object target = a2.opt(i);
                    if(!compareDetail(origin, target)) return false;
                }
                return true;
            }
            if(obj1 instanceof String) return obj1.equals(obj2);
            if(obj1 instanceof Number) return obj1.equals(obj2);
            if(obj1 == obj2) return true;
            else return false;
        }
    }

    /**
     * Example: source {"a":1,"b":2,"d":5} and target {"a":1,"b":3,"c":4} give {"b":3,"c":4}; "d"
     * differs too, but its target value is null and putOpt skips null values, so removed keys
     * never appear.
     */
    public static JSONObject get(JSONObject target) {
        JSONObject jsonObject = new JSONObject();
        Iterator<String> source_keys = _source.keys();
        Iterator<String> target_keys = target.keys();

        // A JSONException from putOpt ends the scan, and the keys gathered so far are returned.
        try {
            while (source_keys.hasNext()) {
                String key = source_keys.next();
                if (!compareDetail(_source.opt(key), target.opt(key))) {
                    jsonObject.putOpt(key, target.opt(key));
                }
            }

            while (target_keys.hasNext()) {
                String key = target_keys.next();
                if(!compareDetail(target.opt(key), _source.opt(key))) {
                    jsonObject.putOpt(key,target.opt(key));
                }
            }
        } catch (JSONException e) {
        }
        return jsonObject;
    }
}
