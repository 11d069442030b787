/*
 * Persists the match module's state in a private SharedPreferences file named "match": the raw
 * JSON of the last match response, a map of evaluation statuses by key, the last load time and two
 * display flags. The match list is kept as an unparsed string and decoded into MatchResponse only
 * in getItems, while status maps pass through a String-to-ordinal JSON map both ways. Reads fall
 * back to "", false or 0 for absent keys, so a fresh or cleared store reads as empty.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.common.BooleanTypeAdapter;
import jp.co.bravoro.alligatorxx.modules.match.model.EvaluateStatus;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.modules.match.model.MatchResponse;

public class SharedPreferencesDataStoreDriver implements MatchContract.DataStoreDriver {

    /**
     * Preference keys; the stored strings must stay stable or data already on the device is no
     * longer found.
     */
    private static String KEYS_ITEMS = "items";

    private static String KEYS_LAST_LOADED_TIME = "last_loaded_time";

    private static String KEYS_EVALUATE_STATUS = "evaluation_status";

    private static String KEYS_FIRST_GUIDE_DISPLAY = "was_first_guide_displayed";
    private static String KEYS_HISTORY_BUTTON_TUTORIAL_DISPLAY = "history_button_tutorial_display";


    private SharedPreferences preferences;


    /**
     * Instances come only from getInstance; Android hands back one SharedPreferences object per
     * name within a process, so separate drivers share one store.
     */
    private SharedPreferencesDataStoreDriver(final Context context, final String name, final int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    @Override
    public void saveItems(String json) {
        putString(KEYS_ITEMS, json);
    }

    @Override
    public ArrayList<Match> getItems() {
        String json = getString(KEYS_ITEMS);
        // An absent key reads as "" and becomes an empty list, which is also what clear() leaves
        // behind.
        if (json.isEmpty())
            return new ArrayList<>();
        // Underscore naming maps snake_case keys onto camelCase fields, e.g. "public_key" into
        // publicKey and "is_breeding_follower" into isBreedingFollower.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        // If the stored body has no "data" member, getTargets returns null rather than an empty
        // list.
        return gson.fromJson(json, MatchResponse.class).getTargets();
    }

    @Override
    public HashMap<String, EvaluateStatus> getAllStatus() {
        String json = getString(KEYS_EVALUATE_STATUS);
        if (json.isEmpty())
            return new HashMap<String, EvaluateStatus>();
        // Statuses are stored as ordinals, e.g. {"abc":1} decodes to Yes; reordering the
        // EvaluateStatus constants changes what saved data means.
        HashMap<String, Integer> hash1 = (new Gson()).fromJson(json, new TypeToken<HashMap<String, Integer>>() {}.getType());
        HashMap<String, EvaluateStatus> hash2 = new HashMap<>();
        EvaluateStatus[] status = EvaluateStatus.values();
        for (String key : hash1.keySet()) {
            hash2.put(key, status[hash1.get(key)]);
        }
        return hash2;
    }

    @Override
    public void saveAllStatus(HashMap<String, EvaluateStatus> hash1) {
        HashMap<String, Integer> hash2 = new HashMap<>();
        for (String key : hash1.keySet())
            hash2.put(key, hash1.get(key).ordinal());
        String json = (new Gson()).toJson(hash2);
        putString(KEYS_EVALUATE_STATUS, json);
    }

    @Override
    public long getLastLoadedTime() {
        return getLong(KEYS_LAST_LOADED_TIME);
    }

    @Override
    public void updateLastLoadedTime(final long time) {
        putLong(KEYS_LAST_LOADED_TIME, time);
    }

    @Override
    public void clear() {
        // Resets four keys to the values the getters report for a missing key; the history-button
        // tutorial flag is left unchanged.
        putLong(KEYS_LAST_LOADED_TIME, 0);
        putString(KEYS_ITEMS, "");
        putString(KEYS_EVALUATE_STATUS, "");
        putBoolean(KEYS_FIRST_GUIDE_DISPLAY, false);
    }

    @Override
    public boolean getFirstGuideDisplayStatus() {
        return getBoolean(KEYS_FIRST_GUIDE_DISPLAY);
    }

    @Override
    public void setFirstGuideDisplayStatus(final boolean firstGuideDisplayStatus) {
        putBoolean(KEYS_FIRST_GUIDE_DISPLAY, firstGuideDisplayStatus);
    }


    @Override
    public boolean getHistoryButtonTutorialDisplayStatus() {
        return getBoolean(KEYS_HISTORY_BUTTON_TUTORIAL_DISPLAY);
    }

    @Override
    public void setHistoryButtonTutorialDisplayStatus(boolean was_go_to_history_displayed) {
        putBoolean(KEYS_HISTORY_BUTTON_TUTORIAL_DISPLAY, was_go_to_history_displayed);
    }

    private String getString(final String key) {
        return preferences.getString(key, "");
    }

    private void putString(final String key, final String value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // in the same process already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    private boolean getBoolean(final String key) {
        return preferences.getBoolean(key, false);
    }

    private void putBoolean(final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private Long getLong(final String key) {
        return preferences.getLong(key, 0);
    }

    private void putLong(final String key, final long value) {
        preferences.edit().putLong(key, value).apply();
    }


    public static SharedPreferencesDataStoreDriver getInstance(final Context context) {
        return new SharedPreferencesDataStoreDriver(context, "match", Context.MODE_PRIVATE);
    }
}
