package jp.co.bravoro.alligatorxx.favorite;

import java.util.EnumMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.activity.FavoriteTab;

/**
 * The number of users in each favorite list as the server counted it ("count" of the last list
 * reply of that tab); 0 until a list has been loaded.
 */
public class FavoriteCounts {
    private static final Map<FavoriteTab, FavoriteCounts> COUNTS = new EnumMap<>(FavoriteTab.class);

    private int count;

    public static synchronized FavoriteCounts of(FavoriteTab tab) {
        FavoriteCounts counts = COUNTS.get(tab);
        if (counts == null) {
            counts = new FavoriteCounts();
            COUNTS.put(tab, counts);
        }
        return counts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
