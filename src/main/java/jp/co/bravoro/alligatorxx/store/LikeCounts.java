package jp.co.bravoro.alligatorxx.store;

import java.util.EnumMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.activity.LikeType;

/**
 * The number of users in each like list as the server counted it ("count" of the last list reply
 * of that type, see request.LikeListRequest); 0 until a list has been loaded.
 */
public final class LikeCounts {
    private static final Map<LikeType, LikeCounts> COUNTS = new EnumMap<>(LikeType.class);

    private int count;

    private LikeCounts() {
    }

    public static synchronized LikeCounts get(LikeType type) {
        LikeCounts counts = COUNTS.get(type);
        if (counts == null) {
            counts = new LikeCounts();
            COUNTS.put(type, counts);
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
