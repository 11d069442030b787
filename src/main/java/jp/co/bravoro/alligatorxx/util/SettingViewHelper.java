package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.SettingHelper;

/**
 * Binds the fields of the filter setting screen to the stored values and stores them back, a
 * field per key (its view id): on/off buttons, number spinners over an array (unit spinners show
 * heights and weights in the user's unit), multiple choice check boxes and single choice radio
 * groups over the IDS_ids and IDS_values arrays. All but the on/off buttons are SettingHelper's.
 */
public final class SettingViewHelper {

    private SettingViewHelper() {
    }

    public static void bindToggle(Context context, String key) {
        button(context, key).setChecked(User.getBoolean(key, false));
    }

    public static void bindNumber(Context context, String key, String arrayName) {
        SettingHelper.setIntegerSpinner(context, key, arrayName);
    }

    public static void bindUnitNumber(Context context, String key, String arrayName) {
        SettingHelper.setUnitSpinner(context, key, arrayName);
    }

    public static void bindMultiChoice(Context context, String key, String idsName) {
        SettingHelper.setCheckBox(context, key, idsName);
    }

    public static void bindSingleChoice(Context context, String key, String idsName) {
        SettingHelper.setRadioGroup(context, key, idsName);
    }

    public static void saveToggle(Context context, String key) {
        User.setBoolean(key, button(context, key).isChecked());
    }

    public static void saveNumber(Context context, String key) {
        SettingHelper.saveSpinnerInteger(context, key);
    }

    public static void saveUnitNumber(Context context, String key, String arrayName) {
        SettingHelper.saveSpinnerUnit(context, key, arrayName);
    }

    public static void saveMultiChoice(Context context, String key, String idsName) {
        SettingHelper.saveCheckBox(context, key, idsName);
    }

    public static void saveSingleChoice(Context context, String key, String idsName) {
        SettingHelper.saveRadioGroup(context, key, idsName);
    }

    private static CompoundButton button(Context context, String key) {
        return (CompoundButton) ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
    }
}
