package jp.co.bravoro.alligatorxx.util;

import android.content.Context;

import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;

/**
 * Texts of the older list screens' counts: a tab's label with its count, a count against its
 * limit, and heights and weights in the user's unit.
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    /**
     * The tab's label with the count, e.g. "Like follow (12)". The label is the string named after
     * the tab's type and value: LikeType.FOLLOW reads R.string.like_follow, FavoriteTab.FOLLOWER
     * R.string.favorite_follower (the type's name less "Type" or "Tab"). Without such a string,
     * the count alone.
     */
    public static String format(Context context, Enum<?> tab, int count) {
        String prefix = tab.getDeclaringClass().getSimpleName().replaceFirst("(Type|Tab)$", "")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
        int labelId = context.getResources().getIdentifier(prefix + "_" + tab.name().toLowerCase(Locale.ROOT),
                "string", context.getPackageName());
        String number = DisplayUtils.formatNumber(count);
        return labelId == 0 ? number : context.getString(R.string.count_label, context.getString(labelId), number);
    }

    /** The count, or "count/limit" when there is a limit (limit -1 for none). */
    public static String formatCount(Context context, int count, int limit) {
        String number = DisplayUtils.formatNumber(count);
        return limit < 0 ? number : context.getString(R.string.count_with_limit, number, DisplayUtils.formatNumber(limit));
    }

    /** The height (cm) in the unit: 0 cm, 1 feet and inches. */
    public static String formatHeight(Context context, int height, int unit) {
        return ProfileHelper.getHeightString(context, height, unit);
    }

    /** The weight (kg) in the unit: 0 kg, 1 pounds. */
    public static String formatWeight(Context context, int weight, int unit) {
        return ProfileHelper.getWeightString(context, weight, unit);
    }
}
