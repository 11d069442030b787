package jp.co.bravoro.alligatorxx.common;

import org.json.JSONArray;

/**
 * Read marks of the media articles, kept by id in the user's "news_read" array (the store the
 * news screens read and write).
 */
public class Media {

    /**
     * Marks the article as read; an id already stored is not added twice.
     *
     * @param id article id
     */
    public static void read(int id) {
        if (isRead(id)) {
            return;
        }
        JSONArray array = User.getArray("news_read");
        array.put(id);
        User.setArray("news_read", array);
        User.save();
    }

    /**
     * @param id article id
     * @return whether the article is marked as read
     */
    public static boolean isRead(int id) {
        JSONArray array = User.getArray("news_read");
        for (int i = 0; i < array.length(); i++) {
            if (array.optString(i).equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }
}
