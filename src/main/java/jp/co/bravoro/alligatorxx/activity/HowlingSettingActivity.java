/*
 * Edits the howling settings: an on/off toggle, an icon type picked from a spinner, and a message,
 * each loaded from Preferences when the screen opens. While editing, only the container's
 * visibility changes. The back key copies the widgets into Preferences, checks some icon-type and
 * message combinations, and compares the result with the snapshot held in ConfigStore. Only a
 * changed set goes through ApiLoader, and a successful onResponse stores it as the new ConfigStore
 * baseline. The static updatePending flag keeps that baseline across openings of the screen while
 * a send is unconfirmed.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.ConfigStore;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HowlingSetting画面
 *　
 */
public class HowlingSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ApiLoader.Client {
    /**
     * resources and packageName let views be resolved by id name, so each preference key must also
     * be the id name of its widget in the layout.
     */
    Resources resources;
    private String packageName;
    // Set when an update is sent, cleared when the server accepts it
    private static boolean updatePending;

    /**
     * Turning howling on starts it with the type and message; turning it off stops it.
     */
    @Override
    public RequestType getRequestType() {
        return Preferences.getBoolean("howling_mode") ? RequestType.HOWLING_SETTING_START : RequestType.HOWLING_SETTING_STOP;
    }

    /**
     * The listener is attached before setChecked, so restoring a value that differs from the
     * toggle's current state fires onCheckedChanged and updates the container.
     */
    private void initToggle(String key) {
        ToggleButton middleToggle = (ToggleButton) findViewById(resources.getIdentifier(key, "id", packageName));
        middleToggle.setOnCheckedChangeListener(this);
        middleToggle.setChecked(Preferences.getBoolean(key));
    }

    private void setContainerVisible(boolean visible) {
        ((LinearLayout) findViewById(R.id.container)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing stored value shows as empty text.
     */
    private void initTextField(String key) {
        EditText middleField = (EditText) findViewById(resources.getIdentifier(key, "id", packageName));
        middleField.setOnKeyListener(new BackKeyListener(this));
        middleField.setText(Preferences.getString(key, ""));
    }

    /**
     * Each row is a map holding a drawable resource id under "icon" and a label under "text". Both
     * are routed to R.id.text and bound through IconSpinnerBinder.
     */
    private void initIconSpinner() {
        Spinner iconType = (Spinner) findViewById(R.id.icon_type);
        List<Map<String, Object>> data = new ArrayList<>();
        String[] labels = resources.getStringArray(R.array.howling_labels);
        TypedArray icons = resources.obtainTypedArray(R.array.howling_icons);
        for (int i = 0; i < labels.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("icon", icons.getResourceId(i, 0));
            item.put("text", labels[i]);
            data.add(item);
        }
        // The TypedArray is recycled once its ids have been copied into the maps, as the
        // TypedArray contract requires.
        icons.recycle();
        String[] from = new String[]{"icon", "text"};
        int[] to = new int[]{R.id.text, R.id.text};

        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.icon_type_item, from, to);
        adapter.setViewBinder(new IconSpinnerBinder(this));
        adapter.setDropDownViewResource(R.layout.icon_type_item);

        iconType.setAdapter(adapter);

        // Finds the index of the stored icon_type in howling_types, assuming that array lists
        // values in the same order as the spinner rows. Example: with values {1, 2, 3}, a stored 3
        // gives selection 2. A stored 9 runs off the end with selection 3, which fails the bound
        // check and falls back to row 0.
        int[] values = resources.getIntArray(R.array.howling_types);
        int selection = 0;
        for (int value : values) {
            if (value == Preferences.getInt("icon_type")) {
                break;
            }
            ++selection;
        }
        iconType.setSelection(selection < values.length ? selection : 0);
    }

    /**
     * Writes the widget back under the key it was loaded from; onKeyDown is the only caller.
     */
    private void saveToggle(String key) {
        ToggleButton middleToggle = (ToggleButton) findViewById(resources.getIdentifier(key, "id", packageName));
        Preferences.putBoolean(key, middleToggle.isChecked());
    }

    private void saveTextField(String key) {
        EditText middleField = (EditText) findViewById(resources.getIdentifier(key, "id", packageName));
        // Line breaks are stripped before saving, so "a\nb" is stored as "ab".
        Preferences.putString(key, middleField.getText().toString().replace("\n", ""));
    }

    /**
     * Reads Preferences rather than the widgets, so on-screen edits appear only after saveToggle,
     * saveIconType and saveTextField have run.
     */
    private JSONObject buildSettingsJson() {
        JSONObject settings = new JSONObject();
        try {
            settings.put("howling_mode", Preferences.getBoolean("howling_mode"));
            settings.put("icon_type", Preferences.getInt("icon_type"));
            settings.put("icon_message", Preferences.getString("icon_message"));
        } catch (JSONException e) {

        }
        return settings;
    }

    /**
     * Maps the spinner position back to a value through the same howling_types array that
     * initIconSpinner searched, so that array and howling_labels must stay in the same order.
     */
    private void saveIconType() {
        Spinner middleField = (Spinner) findViewById(R.id.icon_type);
        int position = middleField.getSelectedItemPosition();
        int[] values = resources.getIntArray(R.array.howling_types);
        Preferences.putInt("icon_type", values[position]);
    }

    @Override
    public void initViews() {
        initToggle("howling_mode");
        initIconSpinner();
        initTextField("icon_message");
        // Set directly as well, because setChecked fires no change event when the restored value
        // matches the toggle's current state.
        setContainerVisible(Preferences.getBoolean("howling_mode"));
    }

    @Override
    public void onResponse(ApiResponse response) {
        JSONObject result = (JSONObject) response.get("response");
        // Any result other than 1 counts as failure, including a missing field, since optInt then
        // gives 0. Dismissing the dialog closes the screen without touching ConfigStore, so
        // updatePending stays set and the pre-edit baseline is kept for the next visit.
        if (result.optInt("result") != 1) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message)
                    .setNeutralButton(R.string.close, null)
                    .show()
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
        } else {
            // The accepted settings become the baseline for ConfigStore.matches. The pending flag
            // is cleared and the caller gets RESULT_OK with a layout flag.
            ConfigStore.save(buildSettingsJson());
            updatePending = false;
            Intent intent = new Intent();
            intent.putExtra("layout", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public RequestParams buildRequest() {
        // The flag is set before the parameters are read. The values come from Preferences, which
        // onKeyDown fills from the widgets before calling ApiLoader.load.
        updatePending = true;
        JSONObject settings = buildSettingsJson();
        return new RequestParams()
                .put("howling_mode", settings.optBoolean("howling_mode"))
                .put("icon_type", settings.optInt("icon_type"))
                .put("icon_message", settings.optString("icon_message"));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only visibility changes here; the toggle's value reaches Preferences when back is
        // pressed.
        setContainerVisible(isChecked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are filled before super.onCreate because initViews and the init helpers
        // read them.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        resources = getResources();
        packageName = getPackageName();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 「戻る」ボタン
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 変更前の設定を保持しておく (while an earlier update has not gone through, the one
            // held before its edits stays)
            if (!updatePending) ConfigStore.save(buildSettingsJson());

            // This write-back runs after the snapshot above, so matches compares the widgets'
            // new values against the values held before the screen was edited.
            saveToggle("howling_mode");
            saveIconType();
            saveTextField("icon_message");

            // These settings now hold the edited values, while ConfigStore still holds the earlier
            // snapshot.
            JSONObject settings = buildSettingsJson();

            try {
                // Checks run only when howling is on; a turned-off setting goes straight to the
                // change test. Example: type 8 with an empty message raises howling_no_message.
                // With location_feature stored as 2, type 3 raises the spot-jump limit dialog.
                // Either dialog returns without sending or finishing and leaves the next step to
                // its listener.
                if (settings.getBoolean("howling_mode")) {
                    Integer iconType = settings.getInt("icon_type");
                    String iconMessage = settings.getString("icon_message");

                    if ((iconType == 1 || iconType == 8) && iconMessage.equals("")) {
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.howling_no_message)
                                .setPositiveButton(R.string.yes, new SaveConfirmListener(this, settings,
                                        iconType, iconMessage))
                                .show();
                        return false;
                    } else if (Preferences.getInt("location_feature", 0) == 2 &&
                            (iconType == 2 || iconType == 3 || iconType == 7)) {
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.howling_limit_spotjump_message)
                                .setPositiveButton(R.string.yes, new SpotjumpConfirmListener(this, settings,
                                        iconType, iconMessage))
                                .show();
                        return false;
                    }
                }
            } catch (JSONException e) {
                // The exception is printed and the flow continues to the change test.
                e.printStackTrace();
            }

            // 変更がある場合のみ送信する
            if (!ConfigStore.matches(settings)) {
                // The screen is left open here; onResponse is where a reply closes it.
                ApiLoader.load(this);
            } else {
                finish();
            }

            // super.onKeyDown is skipped for the back key, so leaving depends on the finish calls
            // here and in onResponse. Every other key goes to super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
