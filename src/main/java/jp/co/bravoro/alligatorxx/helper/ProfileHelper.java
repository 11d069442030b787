/*
 * Static helpers that turn profile data (timestamps, distances, height, weight and numeric codes)
 * into display strings, using string and array resources. The date helpers build a
 * SimpleDateFormat from a pattern resource in the default locale. getRemainingDateString converts
 * an elapsed time into one coarse unit. Some lookups index resource arrays directly, while
 * getRace, getWantedString and getCountry first search a parallel value array to find the label
 * position.
 */
package jp.co.bravoro.alligatorxx.helper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.co.bravoro.alligatorxx.R;

import org.json.JSONArray;

/**
 * プロフィールヘルパー
 */
public class ProfileHelper {
    // 曜日で出力
    public static String getDateString(Context context, long milliSec) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers.
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.datetime_week_string), Locale.getDefault());
        return sdf.format(new Date(milliSec));
    }

    // 年付き日時表示
    public static String getYearDateString(Context context, long milliSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.datetime_week_string_enter_year), Locale.getDefault());
        return sdf.format(new Date(milliSec));
    }

    // 時刻表示
    public static String getTimeString(Context context, long milliSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.datetime_time_string), Locale.getDefault());
        return sdf.format(new Date(milliSec));
    }

    // 日時表示
    public static String getDateTimeString(Context context, long milliSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.datetime_native_string), Locale.getDefault());
        return sdf.format(new Date(milliSec));
    }

    /**
     * 現在時刻とユニックスタイムから差分を出力
     * Tips: example 約10日前
     */
    public static String getRemainingDateString(Context context, long milliSec, int short_sec, int long_sec) {
        // Measures the elapsed time against the current clock.
        return getRemainingDateString(context, milliSec, new Date(), short_sec, long_sec);
    }

    public static String getRemainingDateString(Context context, long milliSec) {
        // With short_sec 0, only a timestamp in the future takes the short case. With long_sec at
        // Integer.MAX_VALUE, the long case needs a gap of roughly 68 years.
        return getRemainingDateString(context, milliSec, new Date(), 0, Integer.MAX_VALUE);
    }

    public static String getRemainingDateString(Context context, long milliSec, Date now, int short_sec, int long_sec) {
        // Elapsed whole seconds, positive when milliSec lies in the past.
        long dateDiff = (now.getTime() - milliSec) / 1000;
        long modifyValue = dateDiff;
        boolean isShort = false;
        boolean isLong = false;
        int diffCount = 0;
        // Values outside [short_sec, long_sec] are clamped to the nearer bound. The unit and count
        // below are then computed from the clamped value.
        if (dateDiff < short_sec) {
            isShort = true;
            modifyValue = short_sec;
        } else if (dateDiff > long_sec) {
            isLong = true;
            modifyValue = long_sec;
        }

        int format_id = R.string.about_years;
        // This returns before the short and long override below, so a clamped value under 60
        // always yields about_in_minute.
        if (modifyValue < 60) {
            return context.getString(R.string.about_in_minute);
        } else if (modifyValue < (60 * 60)) {
            // For example, 150 seconds gives floor(2.5) = 2 minutes.
            diffCount = (int) (Math.floor((double) modifyValue / 60));
            diffCount %= 60;
            format_id = R.string.about_minutes;
        } else if (modifyValue < (60 * 60 * 24)) {
            // For example, 7200 seconds gives 2 hours.
            diffCount = (int) (Math.floor((double) modifyValue / 60 / 60));
            diffCount %= 24;
            format_id = R.string.about_hours;
        } else if (modifyValue < (60 * 60 * 24 * 7)) {
            // For example, 200000 seconds gives floor(2.31) = 2 days.
            diffCount = (int) (Math.floor((double) modifyValue / 60 / 60 / 24));
            diffCount %= 7;
            format_id = R.string.about_days;
        } else if (modifyValue < (60 * 60 * 24 * 31)) {
            // For example, 20 days (1728000 s) gives totalDays 20, which stays 20 after % 31, and
            // floor(20 / 7) = 2 weeks. The range of 7 to 30 days gives 1 to 4.
            double totalDays = Math.floor((double) modifyValue / 60 / 60 / 24); //まず全体の日数をだす
            double totalWeeks = totalDays % 31;
            diffCount = (int) Math.floor(totalWeeks / 7);
            format_id = R.string.about_weeks;
        } else if (modifyValue < (60 * 60 * 24 * 365)) {
            // Months are counted as 31-day blocks. For example, 100 days gives floor(100 / 31) =
            // 3.
            double totalDays = Math.floor((double) modifyValue / 60 / 60 / 24); //まず全体の日数をだす
            double totalWeeks = totalDays % 365;
            diffCount = (int) Math.floor(totalWeeks / 31);
            format_id = R.string.about_months;
        } else {
            // Years are counted as 365-day blocks. For example, 800 days gives 2.
            diffCount = (int) Math.floor((double) modifyValue / 60 / 60 / 24 / 365);
            format_id = R.string.about_years;
        }
        // A clamped value swaps only the format resource. diffCount still comes from the bound,
        // for example long_sec = 3 days gives about_long with 3.
        if (isShort) {
            format_id = R.string.about_short;
        } else if (isLong) {
            format_id = R.string.about_long;
        }
        // Each of these resources takes a single integer argument.
        return context.getString(format_id, diffCount);
    }

    /**
     * 距離を文字列に変換する
     */
    public static String getDistanceString(Context context, double meter, int unit) {
        // Unit 0 is metric. Any other unit value is shown in miles.
        if (unit == 0) {
            if (1000 > meter) { // 1km以内
                // Distances under 1000 m are truncated to whole meters, so 999.9 becomes 999.
                return String.format(context.getString(R.string.unit_m), (long) meter);
            }
            // For example, 1500 m becomes 1.5, passed as a double to unit_km.
            double km = meter / 1000L;
            return String.format(context.getString(R.string.unit_km), km);
        } else {
            final double AVOIRDUPOIS_MILE = 1609.344; // ヤードポンド法 1mile = 1609.344m
            // For example, 3218.688 m divided by 1609.344 gives 2.0 miles.
            double mile = meter / AVOIRDUPOIS_MILE;
            return String.format(context.getString(R.string.unit_mi), mile);
        }
    }

    /**
     * 身長を文字列に変換する
     */
    public static String getHeightString(Context context, int height, int unit) {
        // Metric height is passed unchanged as centimeters.
        if (unit == 0) return String.format(context.getString(R.string.unit_cm), height);

        // フィートとインチ
        String heightString = context.getString(R.string.unit_ft);
        // 1フィート＝12インチ 1インチ=2.54cm
        double feet = (double) height / (12 * 2.54);
        // For example, 170 cm / 30.48 gives 5.577 feet, shown as 5 ft with 0.577 × 12 = 6.93
        // inches.
        double inch = (feet - Math.floor(feet)) * 12;
        return String.format(heightString, (int) Math.floor(feet), inch);
    }

    /**
     * 体重を文字列に変換する
     */
    public static String getWeightString(Context context, int weight, int unit) {
        if (unit == 0) return String.format(context.getString(R.string.unit_kg), weight);

        // 1kg = 2.20462262 lbs
        double pound = (double) weight * 2.20462262;
        // For example, 60 kg becomes 132.28 lb, as a double for unit_lb.
        return String.format(context.getString(R.string.unit_lb), pound);
    }

    /**
     * レベル別にメダルの画像IDを取得
     */
    static int getEmblemId(Context context, int index, int level) {
        // Level 30 and above picks the gold array, 20 to 29 the silver array, and anything lower
        // the bronze array. index then selects an entry in that array, and an entry without a
        // resource falls back to bronze_0.
        try {
            int emblem_array_id = R.array.bronze_emblems;
            if (level >= 30) {
                emblem_array_id = R.array.gold_emblems;
            } else if (level >= 20) {
                emblem_array_id = R.array.silver_emblems;
            }
            final Resources resources = context.getResources();
            // try-with-resources closes the TypedArray once the id has been read.
            try (TypedArray imgs = resources.obtainTypedArray(emblem_array_id)) {
                int monster = imgs.getResourceId(index, R.drawable.bronze_0);

                return monster;
            }
        } catch (Exception ex) {
            Log.e("9monsters", Objects.requireNonNull(ex.getMessage()));
            // Any exception, such as a bad resource lookup, is logged and answered with the
            // bronze_0 drawable.
            return R.drawable.bronze_0;
        }
    }

    /**
     * ブリーダー名を取得
     */
    public static String getBreeder(Context context, int breeder, int level) {
        // breeder indexes the monster array directly, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        String[] monster = context.getResources().getStringArray(R.array.monster);
        String levelText = context.getResources().getString(R.string.level_text);

        // The upper-cased name (default locale), level_label and level_text are joined into one
        // pattern, and level fills its integer placeholder.
        String value = String.format(monster[breeder].toUpperCase() + context.getString(R.string.level_label) + levelText, level);
        return value;
    }

    /**
     * 吠えるのメッセージが空の時
     */
    static String getHowlingMessageIfEmpty(Context context, int iconType) {
        // iconType is used directly as an index into icon_message.
        String[] howlers = context.getResources().getStringArray(R.array.icon_message);
        return howlers[iconType];
    }

    /**
     * 有料会員へ登録時のメッセージを取得
     *
     * @return 有料会員登録時のメッセージ
     */
    static String getInductionPaymentMessage(Context context) {
        String[] messages = context.getResources().getStringArray(R.array.induction_payment_message);
        // Math.random() × length lies in [0, length), and the int cast truncates it. For 5
        // messages the index is 0 to 4. An empty array would throw.
        int rand = Math.round((int) (Math.random() * messages.length));
        return messages[rand];
    }

    /**
     * ヒントを取得
     *
     * @return ヒントメッセージ
     */
    static String getHint(Context context) {
        String[] messages = context.getResources().getStringArray(R.array.hint);
        // Uses the same random pick as getInductionPaymentMessage, here over the hint array.
        int rand = Math.round((int) (Math.random() * messages.length));
        return messages[rand];
    }

    /**
     * 人種を取得
     */
    static String getRace(Context context, int index) {
        String[] array = context.getResources().getStringArray(R.array.race);
        int[] values = context.getResources().getIntArray(R.array.race_values);
        // A code not found in race_values falls back to position 8, the ninth label.
        int pos = 8;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == index) {
                pos = i;
                break;
            }
        }
        return array[pos];
    }

    /**
     * 求めているものの文字列を取得
     */
    static String getWantedString(Context context, JSONArray values) {
        List<String> result = new ArrayList<>();
        int len = values.length();

        String[] labels = context.getResources().getStringArray(R.array.wanted);
        int[] wanteds = context.getResources().getIntArray(R.array.wanted_values);
        List<Integer> array = new ArrayList<>();
        for (int item : wanteds) {
            array.add(item);
        }
        int pos;
        for (int i = 0; i < len; i++) {
            // Each JSON entry is matched by position in wanted_values. optInt returns 0 for a
            // non-integer entry, and codes that are not found are skipped.
            pos = array.indexOf(values.optInt(i));
            if (-1 != pos) result.add(labels[pos]);
        }
        // The labels are joined with ", ". An empty JSON array gives an empty string.
        return TextUtils.join(", ", result);
    }

    /**
     * ポジションタイトルを取得
     */
    public static String getPosition(Context context, int index) {
        String[] array = context.getResources().getStringArray(R.array.position);
        // index is used directly as the array position.
        return array[index];
    }

    /**
     * 趣味のタイトルを取得
     */
    static String getHobbyTitle(Context context, int index) {
        String[] array = context.getResources().getStringArray(R.array.hobby);
        // index is used directly as the array position.
        return array[index];
    }

    /**
     * エリアナンバーより国名を取得
     */
    public static String getCountry(Context context, int country_id) {
        Resources res = context.getResources();
        int[] values = res.getIntArray(R.array.country_values);

        // Linear search for the code. If it is not found, pos ends at values.length and is reset
        // to 0, the first label.
        int pos = 0;
        for (int value : values) {
            if (value == country_id) break;
            pos++;
        }
        if (pos >= values.length) pos = 0;
        // country_labels must be parallel to country_values.
        return res.getStringArray(R.array.country_labels)[pos];
    }

    /**
     * エリアナンバーより国名を取得
     */
    public static String getCountryEN(Context context, int country_id) {
        // Unlike getCountry, country_id is used directly as the index here, without searching
        // country_values.
        return context.getResources().getStringArray(R.array.country_en)[country_id];
    }

    public static Drawable getCountryDrawable(Context context, int country_id) {
        // The drawable is read before recycle, and the returned Drawable stays usable after the
        // array is recycled.
        TypedArray countries = context.getResources().obtainTypedArray(R.array.country_flag);
        Drawable drawable = countries.getDrawable(country_id);
        countries.recycle();
        return drawable;
    }

    public static void setCountryFrag(Context context, TextView view, int country_value) {
        TypedArray countries = context.getResources().obtainTypedArray(R.array.country_flag);

        // The flag is placed at the start (left) of the text, and its intrinsic size sets the
        // bounds.
        view.setCompoundDrawablesWithIntrinsicBounds(countries.getDrawable(country_value), null, null, null);
        countries.recycle();
    }

    public static String createCacheKey(String imageType, String publicKey, int sequence, long date) {
        // For example, ("icon", "k", 3, 100) gives "icon_k_3_100".
        return imageType + "_" + publicKey + "_" + sequence + "_" + date;
    }

    public static String getProfile(Context context, int age, int height, int weight, int unit) {
        Resources res = context.getResources();
        // profile_native_text takes the height string, the weight string and the age, in that
        // order, using the same unit for both measurements.
        String profile = res.getString(R.string.profile_native_text);
        return String.format(profile,
                ProfileHelper.getHeightString(context, height, unit),
                ProfileHelper.getWeightString(context, weight, unit),
                age);
    }

    /**
     * 予選参加状況よりステータス文字列を取得
     */
    public static String getEventMatchStatusString(Context context, int status) {
        // The wait label is the default for every status other than 2 and 3.
        String status_text = context.getString(R.string.event_appeal_wait_label);
        switch (status) {
            case 3: {
                status_text = context.getString(R.string.event_appeal_elected_label);
            }
            break;
            case 2: {
                status_text = context.getString(R.string.event_appeal_matching_label);
            }
            break;
        }
        return status_text;
    }
}
