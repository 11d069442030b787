package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.net.Uri;
import android.util.DisplayMetrics;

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

    /**
     * The path or URI string as a Uri (a plain path gives a Uri whose getPath is that path).
     */
    public static Uri toUri(String path) {
        return Uri.parse(path);
    }

    /**
     * The width of the activity's display in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * The height of the activity's display in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
