/*
 * Loads the event settings held in User as the JSON array "event" into a static map keyed by event
 * id. It also says which event is current and whether any event is active now. init rebuilds the
 * map, and isEnabled calls it lazily on first use. get, current and getAll read the map as it
 * stands, so before init they see an empty map and get returns null. start stores the current
 * event id on its own, and each Setting decides whether it is active from its date range and the
 * user's age.
 */
package jp.co.bravoro.alligatorxx.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class Event {

    /**
     * Maps event id to setting. init replaces the map with a fresh one, so a map taken earlier
     * from getAll keeps its old contents.
     */
    private static Map<Integer, Setting> settings = new HashMap<>();
    /**
     * Only init sets this, so isEnabled loads the map at most once by itself.
     */
    private static boolean init = false;

    public static void init() {
        settings = new HashMap<>();
        JSONArray jsonArray = User.getArray("event", new JSONArray());
        for (int i = 0; i < jsonArray.length(); i++) {
            Setting setting = new Setting(jsonArray.optJSONObject(i));
            // Entries that share an event id overwrite each other, so the last one in the array
            // wins.
            settings.put(setting.getEventId(), setting);
        }
        init = true;
    }

    public static void start(int eventId) {
        User.setInt("event_id", eventId);
        User.save();
    }

    public static int getCurrentEventId() {
        // -1 is passed as the fallback for when start has never been called.
        return User.getInt("event_id", -1);
    }

    /**
     * Returns null when the current id is not in the map, for example -1, or any id before init
     * has run.
     */
    public static Setting current() {
        return get(getCurrentEventId());
    }

    public static Setting get(int eventId) {
        return settings.get(eventId);
    }

    public static boolean isEnabled() {
        if (!init) {
            init();
        }
        // True when at least one setting is enabled, and false for an empty map. The loop checks
        // every entry without stopping early.
        boolean result = false;
        for (int key : settings.keySet()) {
            if (settings.get(key).isEnabled()) {
                result = true;
            }
        }
        return result;
    }

    public static Map<Integer, Setting> getAll() {
        return settings;
    }

    public static class Setting {

        private int eventId;
        private String start;
        private String end;
        private String url;
        private int minAge;
        private int maxAge;
        private String key;
        private String loginTitle;
        private String loginMessage;
        private String bannerFileName;
        private int bannerWidth;
        private int bannerHeight;
        private String bannerMessage;
        private List<Integer> tabs;
        private String contestTitle;
        private String contestMessage;

        /**
         * The age, login, banner and contest objects and the tab array must be present.
         * optJSONObject and optJSONArray return null for a missing key, and the next call would
         * then throw. Missing numbers read as 0.
         */
        Setting(JSONObject jsonObject) {
            eventId = jsonObject.optInt("event_id");
            start = jsonObject.optString("start");
            end = jsonObject.optString("end");
            url = jsonObject.optString("url");

            JSONObject ageJson = jsonObject.optJSONObject("age");
            minAge = ageJson.optInt("min");
            maxAge = ageJson.optInt("max");

            JSONObject loginJson = jsonObject.optJSONObject("login");
            key = loginJson.optString("key");
            loginTitle = loginJson.optString("title");
            loginMessage = loginJson.optString("message");

            JSONObject bannerJson = jsonObject.optJSONObject("banner");
            bannerFileName = bannerJson.optString("file");
            bannerWidth = bannerJson.optInt("width");
            bannerHeight = bannerJson.optInt("height");
            bannerMessage = bannerJson.optString("message");

            tabs = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("tab");
            for (int i = 0; i < array.length(); i++) {
                tabs.add(array.optInt(i));
            }

            JSONObject contestJson = jsonObject.optJSONObject("contest");
            contestTitle = contestJson.optString("title");
            contestMessage = contestJson.optString("message");

        }

        /**
         * The age range includes both ends. With minAge 13 and maxAge 19, age 19 passes, but age
         * 20 returns false whatever the dates. The period is computed first but only decides the
         * result once the age fits.
         */
        public boolean isEnabled() {
            boolean isHoldingPeriod = Utils.isHoldingPeriod("yyyy-MM-dd HH:mm:ss", start, end);
            int age = User.getInt("age");
            if (age < minAge || maxAge < age) {
                return false;
            }
            return isHoldingPeriod;
        }

        /**
         * Stores the login under this event's own key, so each event tracks login separately.
         * isLoggedIn reads the same key.
         */
        public void login() {
            User.setBoolean(key, true);
            User.save();
        }

        public boolean isLoggedIn() {
            return User.getBoolean(key);
        }

        /**
         * True when tabType appears in tabs. The codes used below are 1 for tweet, 2 for appeal
         * and 3 for popularity contest.
         */
        private boolean isEnabled(int tabType) {
            boolean result = false;
            for (int tab : tabs) {
                if (tab == tabType) {
                    result = true;
                }
            }
            return result;
        }

        public boolean isTweetEnabled() {
            return isEnabled(1);
        }

        public boolean isPopularityContestEnabled() {
            return isEnabled(3);
        }

        public boolean isAppealEnabled() {
            return isEnabled(2);
        }

        public String getBannerFileName() {
            return bannerFileName;
        }

        public int getBannerHeight() {
            return bannerHeight;
        }

        public String getBannerMessage() {
            return bannerMessage;
        }

        public int getBannerWidth() {
            return bannerWidth;
        }

        public String getContestMessage() {
            return contestMessage;
        }

        public String getContestTitle() {
            return contestTitle;
        }

        public String getEnd() {
            return end;
        }

        public int getEventId() {
            return eventId;
        }

        public String getLoginMessage() {
            return loginMessage;
        }

        public String getLoginTitle() {
            return loginTitle;
        }

        public String getStart() {
            return start;
        }

        /**
         * Returns the internal list, so changes made by the caller change this setting.
         */
        public List<Integer> getTabs() {
            return tabs;
        }

        public String getUrl() {
            return url;
        }
    }
}
