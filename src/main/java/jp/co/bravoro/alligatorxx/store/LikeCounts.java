package jp.co.bravoro.alligatorxx.store;

import java.util.EnumMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.activity.LikeType;

/**
 * The like screen's count of each list, one entry a LikeType, kept for the app's run (0 until
 * counted).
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
}
