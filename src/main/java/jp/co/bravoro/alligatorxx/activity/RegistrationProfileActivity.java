/*
 * Collects the required profile fields and sends them as one setting during registration. onCreate
 * hides the soft keyboard before the base setup. initViews lets FieldValidator set up each field
 * by name and gives the unit spinner its own listener. A click checks the name; when it passes,
 * the FieldValidator reset calls run and the request is loaded, and buildRequest builds its JSON
 * from values read from Preferences. A successful response sets regist_step to 2 and moves to the
 * next screen.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.FieldValidator;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 プロフィール必須項目
 */
public class RegistrationProfileActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.SETTING_UPDATE;
    }

    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window starts with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /*
    *　保存済みのプロフィール値をJSONに設定
    * */
    private JSONObject buildProfileJson() {
        // Values come from Preferences, not from the views, so they are whatever is stored when
        // the request is built; unit is not sent.
        JSONObject profileSetting = new JSONObject();
        try {
            // regist_step 2 is sent with the profile, matching the local step stored on success.
            profileSetting.put("regist_step", 2);
            profileSetting.put("name", Preferences.getString("name"));
            profileSetting.put("age", Preferences.getInt("age"));
            profileSetting.put("height", Preferences.getInt("height"));
            profileSetting.put("weight", Preferences.getInt("weight"));
            profileSetting.put("country", Preferences.getInt("country"));
            profileSetting.put("race", Preferences.getInt("race"));
            profileSetting.put("language", Preferences.getInt("language"));

        } catch (JSONException e) { }
        return profileSetting;
    }

    /*
    *　layout初期化
    * */
    @Override
    public void initViews() {
        // Each call names a field; the kinds differ as plain text, list, number and range.
        FieldValidator.setupField(this, "name");
        FieldValidator.setupListField(this, "unit");
        FieldValidator.setupNumberField(this, "age");
        FieldValidator.setupRangeField(this, "height");
        FieldValidator.setupRangeField(this, "weight");
        FieldValidator.setupListField(this, "country");
        FieldValidator.setupListField(this, "race");
        FieldValidator.setupListField(this, "language");

        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
        ((Spinner) findViewById(R.id.unit)).setOnItemSelectedListener(new UnitSelectListener(this));
    }

    /*
    *　接続リクエスト
    * */
    @Override
    public void onResponse(ApiResponse response) {
        JSONObject responseData = (JSONObject) response.get("response");

        if (responseData.optInt("result") != 1) {
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();

        } else {
            Preferences.putInt("regist_step", 2);
            ActivityLauncher.launchNext(this);
        }
    }

    /*
    *　接続リクエストパラメータ登録
    * */
    @Override
    public RequestParams buildRequest() {
        // The setting parameter carries the whole profile as a JSON string.
        return new RequestParams().put("setting", buildProfileJson().toString());
    }

    /*
    *　アクティビティクリック
    * */
    @Override
    public void onClick(View view) {
        // Any click runs this check; only nextButton is registered with this listener here.
        String name = ((TextView) findViewById(R.id.name)).getText().toString();
        // 空白以外の文字を含むか
        Pattern pattern = Pattern.compile("[^\\s \u3000]");
        // find succeeds if any character is not whitespace, an ASCII space or the ideographic
        // space U+3000.
        Matcher match = pattern.matcher(name);

        // Length counts UTF-16 units and must be 1 to 12. Example: a 13-letter name fails on
        // length, and a name of three ideographic spaces passes the length check but fails find.
        if (name.length() > 12 || name.length() < 1 || !match.find()) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.name_invalid_message,
                    1, 12)).setNeutralButton(R.string.close, null).show();

        } else {
            // These run before ApiLoader.load, which calls buildRequest; unit is not among them.
            FieldValidator.resetField(this, "name");
            FieldValidator.resetNumberField(this, "age");
            FieldValidator.resetRangeField(this, "height");
            FieldValidator.resetRangeField(this, "weight");
            FieldValidator.resetListField(this, "country");
            FieldValidator.resetListField(this, "race");
            FieldValidator.resetListField(this, "language");

            ApiLoader.load(this);
        }
    }
}
