package jp.co.bravoro.alligatorxx.util;

import java.text.NumberFormat;

/**
 * Display helpers of the older screens.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * The number as shown in the device locale (digit grouping included).
     */
    public static String formatNumber(int number) {
        return NumberFormat.getInstance().format(number);
    }
}
