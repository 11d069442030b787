/*
 * Edits the user's profile, which lives in Preferences, and sends it to the server when the user
 * leaves with Back. populateViews fills the read-only attribute and breeder labels and hooks each
 * field up to FieldValidator. Back checks the name and password before anything is saved.
 * ConfigStore holds the last accepted profile: Back compares Preferences against it and either
 * finishes at once or sends a SETTING_UPDATE request built by buildRequest. onResponse stores the
 * sent profile in ConfigStore only when the server accepts it.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.ConfigStore;
import jp.co.bravoro.alligatorxx.util.FieldValidator;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileSettingActivity extends jp.co.bravoro.alligatorxx.activity.base.BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.SETTING_UPDATE;
    }

    private EditText mailField;
    private EditText passwordField;
    // Set when an update is sent, cleared when the server accepts it
    private static boolean updatePending;

    /**
     * The stored attribute and breeder values are indexes into R.array.monster, so each must be
     * less than that array's length. The level text is the level label followed by the formatted
     * level number.
     */
    private void populateViews() {
        final String[] stringArray = getResources().getStringArray(R.array.monster);
        ((TextView)findViewById(R.id.attribute_name)).setText((CharSequence)getString(R.string.attribute_type_text, new Object[] { stringArray[Preferences.getInt("attribute")] }));
        ((TextView)findViewById(R.id.attribute_level)).setText((CharSequence)(getString(R.string.level_label) + getString(R.string.level_text, new Object[] { Preferences.getInt("attribute_level") })));
        ((TextView)findViewById(R.id.breeder_name)).setText((CharSequence)getString(R.string.attribute_type_text, new Object[] { stringArray[Preferences.getInt("breeder")] }));
        ((TextView)findViewById(R.id.breeder_level)).setText((CharSequence)(getString(R.string.level_label) + getString(R.string.level_text, new Object[] { Preferences.getInt("breeder_level") })));
        (this.mailField = (EditText)findViewById(R.id.mail)).setOnClickListener(this);
        FieldValidator.setupField(this, "name");
        FieldValidator.setupNumberField(this, "age");
        FieldValidator.setupRangeField(this, "height");
        FieldValidator.setupRangeField(this, "weight");
        FieldValidator.setupListField(this, "country");
        FieldValidator.setupField(this, "territory");
        FieldValidator.setupListField(this, "race");
        FieldValidator.setupListField(this, "language");
        FieldValidator.setupListField(this, "position");
        FieldValidator.setupAll(this);
        FieldValidator.setupTextArea(this, "personal");
        FieldValidator.setupOptional(this);
        FieldValidator.setupField(this, "twitter");
        FieldValidator.setupField(this, "facebook");
        FieldValidator.setupField(this, "mail");
        FieldValidator.setupField(this, "password");
    }

    /**
     * Collects the profile from Preferences. hobby and wanted are read with getText, while the
     * other fields use getString or getInt. If a put throws, the keys after it are skipped and the
     * partial object is returned.
     */
    private JSONObject buildProfileJson() {
        JSONObject post = null;
        post = new JSONObject();
        try {
            post.put("name", Preferences.getString("name"));
            post.put("age", Preferences.getInt("age"));
            post.put("height", Preferences.getInt("height"));
            post.put("weight", Preferences.getInt("weight"));
            post.put("country", Preferences.getInt("country"));
            post.put("territory", Preferences.getString("territory"));
            post.put("race", Preferences.getInt("race"));
            post.put("language", Preferences.getInt("language"));
            post.put("position", Preferences.getInt("position"));
            post.put("hobby", Preferences.getText("hobby"));
            post.put("personal", Preferences.getString("personal"));
            post.put("wanted", Preferences.getText("wanted"));
            post.put("twitter", Preferences.getString("twitter"));
            post.put("facebook", Preferences.getString("facebook"));
            post.put("password", Preferences.getString("password"));
        } catch (JSONException e) {
        }
        return post;
    }

    @Override
    public void initViews() {
        populateViews();
    }

    @Override
    public void onResponse(final ApiResponse apiResponse) {
        // On failure the dialog is shown and the activity finishes once it is closed, leaving the
        // result unset.
        if (((JSONObject)apiResponse.get("response")).optInt("result") != 1) {
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    ProfileSettingActivity.this.finish();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog) {
                    ProfileSettingActivity.this.finish();
                }
            }).show();
        }
        else {
            // The profile saved here is rebuilt from Preferences, not taken from the request, so
            // it matches what onKeyDown compared against.
            ConfigStore.save(this.buildProfileJson());
            updatePending = false;
            final Intent intent = new Intent();
            // The "layout" extra tells the caller that the profile changed.
            intent.putExtra("layout", true);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public RequestParams buildRequest() {
        // updatePending is set as soon as the request is built, before any reply, and stays set if
        // the reply is a failure.
        updatePending = true;
        // The whole profile goes as one JSON string under "setting", not as separate parameters.
        return new RequestParams().put("setting", this.buildProfileJson().toString());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 10 is the one onClick uses for AccountChangeActivity, and the views are
        // refilled only when that screen returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10: {
                    this.populateViews();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(final View view) {
        if (view == this.mailField) {
            ActivityLauncher.startForResult(this, AccountChangeActivity.class, 10);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // The keyboard mode is set before super.onCreate so the
        // keyboard stays closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        boolean consumed = true;
        switch (keyCode) {
            default: {
                consumed = true;
                break;
            }
            case KeyEvent.KEYCODE_BACK:
                // trim() removes only characters up to U+0020, so ideographic spaces stay. The
                // pattern needs at least one character that is neither whitespace, an ASCII space
                // nor an ideographic space. For example, a name of two ideographic spaces has
                // length 2 but no match, so it is rejected.
                String trim = ((TextView) findViewById(R.id.name)).getText().toString().trim();
                Matcher matcher = Pattern.compile("[^\\s 　]").matcher(trim);
                if (trim.length() <= 12 && trim.length() >= 1 && matcher.find()) {
                    this.passwordField = (EditText) findViewById(R.id.password);
                    String text = this.passwordField.getText().toString();
                    // The password must be 6 to 32 characters: 5 characters is rejected, while 6
                    // or 32 pass. On failure the dialog shows these two bounds and the key is
                    // consumed, so the screen stays open.
                    if (text.length() < 6 || 32 < text.length()) {
                        new AlertDialog.Builder(this).setMessage(this.getString(R.string.password_change_resetting_message, new Object[]{6, 32})).setNeutralButton(R.string.close, null).show();
                        FieldValidator.setupField(this, "password");
                        consumed = true;
                        break;
                    } else {
                        // Saved before Preferences.clear, because buildProfileJson reads from
                        // Preferences. While an earlier update has not gone through, the profile
                        // held before its edits stays.
                        if (!updatePending) ConfigStore.save(this.buildProfileJson());
                        Preferences.clear();
                        FieldValidator.resetField(this, "name");
                        FieldValidator.resetNumberField(this, "age");
                        FieldValidator.resetRangeField(this, "height");
                        FieldValidator.resetRangeField(this, "weight");
                        FieldValidator.resetListField(this, "country");
                        FieldValidator.resetField(this, "territory");
                        FieldValidator.resetListField(this, "race");
                        FieldValidator.resetListField(this, "language");
                        FieldValidator.resetListField(this, "position");
                        FieldValidator.clearAll(this);
                        FieldValidator.resetField(this, "personal");
                        FieldValidator.clearOptional(this);
                        FieldValidator.resetField(this, "twitter");
                        FieldValidator.resetField(this, "facebook");
                        FieldValidator.resetField(this, "password");
                        Preferences.commit();
                        // When the profile differs from ConfigStore, ApiLoader sends
                        // SETTING_UPDATE and onResponse later finishes the activity. When nothing
                        // changed, the activity finishes without a request.
                        if (!ConfigStore.matches(this.buildProfileJson())) {
                            ApiLoader.load(this);
                        } else {
                            finish();
                        }
                        // Only this path returns false. A rejected name or password, and every
                        // other key, return true.
                        consumed = false;
                        break;
                    }
                } else {
                    new AlertDialog.Builder(this).setMessage(this.getString(R.string.name_invalid_message, new Object[]{ 1, 12 })).setNeutralButton(R.string.close, null).show();
                    FieldValidator.setupField(this, "name");
                    consumed = true;
                    break;
                }
        }
        return consumed;
    }
}
