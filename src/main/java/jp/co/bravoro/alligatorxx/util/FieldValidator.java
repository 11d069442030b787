package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.SettingHelper;

/**
 * Fills the fields of the older profile and setting screens from the stored values (setup and
 * bind) and stores what they hold (reset, clear and save), a field per key: the view id and its
 * arrays are named after the key. Text fields, number and unit spinners, list spinners (KEY_labels
 * and KEY_values), hobby and wanted rows are SettingHelper's; a boolean field is any on/off
 * button.
 */
public final class FieldValidator {

    private FieldValidator() {
    }

    /** A text field. */
    public static void setupField(Context context, String key) {
        SettingHelper.setText(context, key);
    }

    /** A spinner of plain numbers (the "age" array for age). */
    public static void setupNumberField(Context context, String key) {
        SettingHelper.setIntegerSpinner(context, key);
    }

    /** A spinner of heights or weights, shown in the user's unit. */
    public static void setupRangeField(Context context, String key) {
        SettingHelper.setUnitSpinner(context, key);
    }

    /** A spinner over KEY_labels whose stored value is the matching KEY_values entry. */
    public static void setupListField(Context context, String key) {
        SettingHelper.setStringSpinner(context, key);
    }

    /** The hobby rows. */
    public static void setupAll(Context context) {
        SettingHelper.setHobby(context);
    }

    /** A multi-line text field. */
    public static void setupTextArea(Context context, String key) {
        SettingHelper.setMultilineText(context, key, (v, keyCode, event) -> false);
    }

    /** The wanted check boxes. */
    public static void setupOptional(Context context) {
        SettingHelper.setWanted(context);
    }

    public static void resetField(Context context, String key) {
        SettingHelper.saveText(context, key);
    }

    public static void resetNumberField(Context context, String key) {
        SettingHelper.saveSpinnerInteger(context, key);
    }

    public static void resetRangeField(Context context, String key) {
        SettingHelper.saveSpinnerUnit(context, key);
    }

    public static void resetListField(Context context, String key) {
        SettingHelper.saveSpinnerString(context, key);
    }

    public static void clearAll(Context context) {
        SettingHelper.saveHobby(context);
    }

    public static void clearOptional(Context context) {
        SettingHelper.saveWanted(context);
    }

    /** A spinner over KEY_labels storing the matching KEY_values entry. */
    public static void bindInt(Context context, String key) {
        setupListField(context, key);
    }

    public static void bindBoolean(Context context, String key) {
        button(context, key).setChecked(User.getBoolean(key, false));
    }

    public static void bindString(Context context, String key) {
        setupField(context, key);
    }

    public static void saveInt(Context context, String key) {
        resetListField(context, key);
    }

    public static void saveBoolean(Context context, String key) {
        User.setBoolean(key, button(context, key).isChecked());
    }

    public static void saveString(Context context, String key) {
        resetField(context, key);
    }

    private static CompoundButton button(Context context, String key) {
        return (CompoundButton) ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
    }
}
