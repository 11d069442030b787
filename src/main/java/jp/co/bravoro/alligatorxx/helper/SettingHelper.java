/*
 * Binds settings widgets in an Activity to values kept through User, in both directions. The set
 * methods read User and fill a view; the get methods read a view, and the save methods write what
 * they read back to User. Each widget is found by turning a string key into an id resource at
 * runtime, so the passed Context must be the Activity holding that view. Choice lists come from
 * array resources named after the key: a _labels array for display with a matching _values int
 * array for storage, or an _ids typed array of view ids aligned index by index with _values.
 */
package jp.co.bravoro.alligatorxx.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingHelper {
    public static void setText(Context context, String key) {
        // The default listener returns false, so key events are never consumed and keep their
        // normal handling.
        setText(context, key, (v, keyCode, event) -> false);
    }

    public static void setText(Context context, String key, View.OnKeyListener listener) {
        // The key serves both as the preference name and as the name of the id resource of the
        // EditText.
        EditText editText = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        // A missing preference shows as empty text.
        editText.setText(User.getString(key, ""));
        editText.setOnKeyListener(listener);
    }

    public static void setIntegerSpinner(Context context, String key) {
        // Uses the key both as the view id and as the name of the string array that fills the
        // spinner.
        setIntegerSpinner(context, key, key);
    }

    public static void setIntegerSpinner(Context context, String key, String arrayName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Spinner spinner = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                resources.getIdentifier(arrayName, "array", packageName),
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Selection matches the stored string against the array entries by equality;
        // ArrayAdapter.getPosition returns -1 when nothing matches.
        spinner.setSelection(adapter.getPosition(User.getString(key, "")));
    }

    public static void setUnitSpinner(Context context, String key) {
        setUnitSpinner(context, key, key);
    }


    public static void setUnitSpinner(Context context, String key, String arrayName) {
        Resources resources = context.getResources();

        String packageName = context.getPackageName();
        Spinner spinner = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        // For the height and weight arrays, each entry is parsed as an integer and turned by
        // ProfileHelper into a label for the current unit setting (User unit, default 0). Entries
        // of other arrays are added as they are.
        for (String height : resources.getStringArray(resources.getIdentifier(arrayName, "array", packageName)))
            if (arrayName.equals("height")) {
                adapter.add(ProfileHelper.getHeightString(context, Integer.parseInt(height), User.getInt("unit", 0)));
            } else if (arrayName.equals("weight")) {
                adapter.add(ProfileHelper.getWeightString(context, Integer.parseInt(height), User.getInt("unit", 0)));
            } else {
                adapter.add(height);
            }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The selection is found by rebuilding the same label from the stored value with the same
        // unit, so it matches the entry built above. The stored value must be a numeric string for
        // parseInt to succeed.
        if (arrayName.equals("height")) {
            spinner.setSelection(adapter.getPosition(ProfileHelper.getHeightString(context, Integer.parseInt(User.getString(key)), User.getInt("unit", 0))));
        } else if (arrayName.equals("weight")) {
            spinner.setSelection(adapter.getPosition(ProfileHelper.getWeightString(context, Integer.parseInt(User.getString(key)), User.getInt("unit", 0))));
        } else
            spinner.setSelection(adapter.getPosition(User.getString(key, "")));
    }

    public static void setStringSpinner(Context context, String key) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Spinner spinner = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                resources.getIdentifier(key + "_labels", "array", packageName),
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Finds the index of the stored int in the _values array, which must line up with _labels.
        // Example: values {10,20,30} with stored 20 gives position 1. Stored 25 runs off the end
        // to position 3, and the length check below falls back to 0.
        int position = 0;
        for (int id : resources.getIntArray(resources.getIdentifier(key + "_values", "array", packageName))) {
            if (id == User.getInt(key)) {
                break;
            }
            ++position;
        }
        spinner.setSelection(resources.getIntArray(resources.getIdentifier(key + "_values", "array", packageName)).length > position ? position : 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setMultilineText(final Context context, String key, View.OnKeyListener listener) {
        EditText editText = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        editText.setText(User.getString(key, ""));
        editText.setOnKeyListener(listener);
        // Shows the soft keyboard when the field gains focus and hides it when focus leaves.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            } else {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // While the field is focused, it asks its parent not to intercept touches, so drags go to
        // the multi-line text rather than the enclosing container. ACTION_SCROLL hands
        // interception back and consumes the event; every other event returns false for normal
        // handling.
        editText.setOnTouchListener((v, event) -> {
            if (editText.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_SCROLL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                }
            }
            return false;
        });
    }

    public static void setHobby(Context context) {
        setHobby(context, (v, keyCode, event) -> false);
    }

    public static void setHobby(Context context, View.OnKeyListener listener) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // The number of stored hobby entries decides how many rows are filled. Rows are found by
        // 1-based ids hobby_type_N and hobby_value_N, so stored entry index 0 fills hobby_type_1
        // and hobby_value_1.
        JSONArray hobby = User.getArray("hobby", new JSONArray());
        for (int cnt = 0, length = hobby.length(); cnt < length; cnt++) {
            // Each element is cast to JSONObject, so the stored array must hold objects.
            JSONObject o = (JSONObject) hobby.opt(cnt);
            Spinner typeSpinner = ((Activity) context).findViewById(resources.getIdentifier("hobby_type_" + (cnt + 1), "id", packageName));
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                    resources.getIdentifier("hobby_labels", "array", packageName),
                    android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
            int position = 0;
            // Same index search as setStringSpinner against hobby_values. optInt gives 0 when type
            // is absent, and an unmatched type falls back to the first entry.
            for (int value : resources.getIntArray(resources.getIdentifier("hobby_values", "array", packageName))) {
                if (value == o.optInt("type")) {
                    break;
                }
                position++;
            }
            typeSpinner.setSelection(resources.getIntArray(resources.getIdentifier("hobby_values", "array", packageName)).length > position ? position : 0);
            EditText editText = ((Activity) context).findViewById(resources.getIdentifier("hobby_value_" + (cnt + 1), "id", packageName));
            editText.setText(o.optString("value"));
            editText.setOnKeyListener(listener);
        }
    }

    public static void setWanted(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        JSONArray wanted = User.getArray("wanted", new JSONArray());
        int length = wanted.length();
        // wanted_ids and wanted_values are parallel: value i belongs to the checkbox at index i.
        // Stored entries are cast straight to int, so they must be Integers. Boxes are only ever
        // checked here, never cleared.
        TypedArray ids = resources.obtainTypedArray(resources.getIdentifier("wanted_ids", "array", packageName));
        int[] wantedValues = resources.getIntArray(resources.getIdentifier("wanted_values", "array", packageName));
        for (int i = 0; i < wantedValues.length; i++) {
            for (int j = 0; j < length; j++) {
                if ((int) wanted.opt(j) == wantedValues[i]) {
                    CheckBox checkBox = (CheckBox) ((Activity) context).findViewById(ids.getResourceId(i, 0));
                    checkBox.setChecked(true);
                }
            }
        }
        // The TypedArray is recycled once every id has been read, since getResourceId cannot be
        // called after recycle.
        ids.recycle();
    }

    public static void setSwitch(Context context, String key) {
        SwitchCompat aSwitch = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        // Reflects the stored boolean for the same key as the switch's id.
        aSwitch.setChecked(User.getBoolean(key));
    }

    public static void saveText(Context context, String key) {
        User.setString(key, getText(context, key));
    }

    public static String getText(Context context, String key) {
        EditText editText = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        return editText.getText().toString().trim()
                .replaceFirst("^\u3000+", "")
                .replaceFirst("\u3000+$", "");
    }

    public static void saveSwitch(Context context, String key) {
        User.setBoolean(key, getSwitch(context, key));
    }

    public static boolean getSwitch(Context context, String key) {
        SwitchCompat aSwitch = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        return aSwitch.isChecked();
    }

    public static void saveSpinnerInteger(Context context, String key) {
        User.setInt(key, getSpinnerInteger(context, key));
    }

    public static int getSpinnerInteger(Context context, String key) {
        Spinner spinner = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        // The selected item is cast to String and parsed, so the spinner must hold numeric
        // strings, as setIntegerSpinner supplies from its array.
        return Integer.parseInt((String) spinner.getSelectedItem());
    }

    public static void saveSpinnerString(Context context, String key) {
        // Stores an int: the entry of key_values at the spinner's selected position.
        User.setInt(key, getSpinnerString(context, key));
    }

    public static int getSpinnerString(Context context, String key) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Spinner spinner = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        // Position i maps to key_values[i], which relies on key_labels having filled the spinner
        // in the same order.
        return resources.getIntArray(resources.getIdentifier(key + "_values", "array", packageName))[spinner.getSelectedItemPosition()];
    }

    public static void saveSpinnerUnit(Context context, String key) {
        saveSpinnerUnit(context, key, key);
    }

    public static void saveSpinnerUnit(Context context, String key, String arrayName) {
        User.setInt(key, getSpinnerUnit(context, key, arrayName));
    }

    public static int getSpinnerUnit(Context context, String key) {
        return getSpinnerUnit(context, key, key);
    }

    public static int getSpinnerUnit(Context context, String key, String arrayName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Spinner spinner = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        // Reads the raw array entry at the selected position rather than the displayed label. For
        // height and weight, the unit-converted label is therefore ignored and the raw integer is
        // stored. Example: selecting position 3 stores Integer.parseInt of array entry 3.
        return Integer.parseInt(resources.getStringArray(resources.getIdentifier(arrayName, "array", packageName))[spinner.getSelectedItemPosition()]);
    }

    public static void saveHobby(Context context) {
        User.setArray("hobby", getHobby(context));
    }

    public static JSONArray getHobby(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // The row count comes from the stored hobby array, not from the views, so rows past the
        // stored count are never read.
        int length = User.getArray("hobby", new JSONArray()).length();
        JSONArray hobby = new JSONArray();
        for (int cnt = 0; cnt < length; cnt++) {
            JSONObject o = new JSONObject();
            Spinner typeSpinner = ((Activity) context).findViewById(resources.getIdentifier("hobby_type_" + (cnt + 1), "id", packageName));
            int[] hobbyValues = resources.getIntArray(resources.getIdentifier("hobby_values", "array", packageName));
            EditText editText = ((Activity) context).findViewById(resources.getIdentifier("hobby_value_" + (cnt + 1), "id", packageName));
            try {
                // The selected position indexes hobby_values, which must align with the
                // hobby_labels that filled the spinner.
                o.put("type", hobbyValues[typeSpinner.getSelectedItemPosition()]);
                o.put("value", editText.getText().toString().trim()
                        .replaceFirst("^\u3000+", "")
                        .replaceFirst("\u3000+$", ""));
                hobby.put(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return hobby;
    }

    public static void saveWanted(Context context) {
        User.setArray("wanted", getWanted(context));
    }

    public static JSONArray getWanted(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        JSONArray wanted = new JSONArray();
        TypedArray ids = resources.obtainTypedArray(resources.getIdentifier("wanted_ids", "array", packageName));
        int[] wantedValues = resources.getIntArray(resources.getIdentifier("wanted_values", "array", packageName));
        // Iterates over the ids, indexing wanted_values by the same i, so the values array must be
        // at least as long as the ids array.
        for (int i = 0; i < ids.length(); ++i) {
            int resId = ids.getResourceId(i, 0);
            // The wanted_blank slot is skipped without a checkbox lookup, while i still advances
            // so later ids stay aligned with their values.
            if (R.id.wanted_blank == resId) continue;
            CheckBox checkBox = (CheckBox) ((Activity) context).findViewById(resId);
            if (checkBox.isChecked()) {
                wanted.put(wantedValues[i]);
            }
        }
        ids.recycle();
        return wanted;
    }

    public static void setCheckBox(Context context, String key, String idsName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        JSONArray values = User.getArray(key, new JSONArray());
        int length = values.length();
        TypedArray ids = resources.obtainTypedArray(resources.getIdentifier(idsName + "_ids", "array", packageName));
        int[] configValues = resources.getIntArray(resources.getIdentifier(idsName + "_values", "array", packageName));
        // Generic form of setWanted: idsName selects the idsName_ids and idsName_values pair. A
        // stored value matching any entry checks that entry's box.
        for (int i = 0; i < configValues.length; i++) {
            for (int j = 0; j < length; j++) {
                if ((int) values.opt(j) == configValues[i]) {
                    CheckBox checkBox = (CheckBox) ((Activity) context).findViewById(ids.getResourceId(i, 0));
                    checkBox.setChecked(true);
                }
            }
        }
        ids.recycle();
    }

    public static void setRadioGroup(Context context, String key, String idsName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        RadioGroup radioGroup = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        TypedArray ids = resources.obtainTypedArray(resources.getIdentifier(idsName + "_ids", "array", packageName));
        int[] configValues = resources.getIntArray(resources.getIdentifier(idsName + "_values", "array", packageName));
        // Checks the button whose value equals the stored int. When several entries match, the
        // last one wins; when none match, the group's current state is left as it is.
        for (int i = 0; i < configValues.length; i++) {
            if (User.getInt(key) == configValues[i]) {
                radioGroup.check(ids.getResourceId(i, 0));
            }
        }
        ids.recycle();
    }

    public static void saveCheckBox(Context context, String key, String idsName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        JSONArray values = new JSONArray();
        TypedArray ids = resources.obtainTypedArray(resources.getIdentifier(idsName + "_ids", "array", packageName));
        int[] configValues = resources.getIntArray(resources.getIdentifier(idsName + "_values", "array", packageName));
        for (int i = 0; i < ids.length(); i++) {
            int resId = ids.getResourceId(i, 0);
            // The egg and other_egg entries are skipped, so they are never written into the saved
            // array.
            if (R.id.egg == resId || R.id.other_egg == resId) continue;
            CheckBox checkBox = (CheckBox) ((Activity) context).findViewById(resId);
            if (checkBox.isChecked()) {
                values.put(configValues[i]);
            }
        }
        // The stored array is replaced whole, so boxes left unchecked drop out of the saved set.
        User.setArray(key, values);
        ids.recycle();
    }

    public static void saveRadioGroup(Context context, String key, String idsName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        RadioGroup radioGroup = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        TypedArray ids = resources.obtainTypedArray(resources.getIdentifier(idsName + "_ids", "array", packageName));
        int[] configValues = resources.getIntArray(resources.getIdentifier(idsName + "_values", "array", packageName));
        // getCheckedRadioButtonId returns -1 when nothing is checked; then no id matches and the
        // stored value stays unchanged.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        for (int i = 0; i < ids.length(); i++) {
            if (checkedId == ids.getResourceId(i, 0)) {
                User.setInt(key, configValues[i]);
                break;
            }
        }
        ids.recycle();
    }

    /**
     * Sets the switch from a caller-given value instead of the stored preference.
     */
    public static void setSwitch(Context context, String key, boolean value) {
        SwitchCompat aSwitch = ((Activity) context).findViewById(
                context.getResources().getIdentifier(key, "id", context.getPackageName()));
        aSwitch.setChecked(value);
    }

    /**
     * Same index search as setStringSpinner but with a caller-given value. It sets no adapter, so
     * the spinner must already have one filled from key_labels.
     */
    public static void setStringSpinner(Context context, String key, int value) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Spinner spinner = ((Activity) context).findViewById(resources.getIdentifier(key, "id", packageName));
        int position = 0;
        for (int id : resources.getIntArray(resources.getIdentifier(key + "_values", "array", packageName))) {
            if (id == value) {
                break;
            }
            ++position;
        }
        spinner.setSelection(resources.getIntArray(resources.getIdentifier(key + "_values", "array", packageName)).length > position ? position : 0);
    }
}
