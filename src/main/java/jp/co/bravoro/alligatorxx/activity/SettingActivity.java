package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ToggleButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.ConfigStore;
import jp.co.bravoro.alligatorxx.util.FieldValidator;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen. Edits are saved to Preferences when Back is pressed, and are sent to the server
 * only if they differ from the snapshot taken just before saving (or, while an update has not gone
 * through, from the one taken before its edits).
 */
public class SettingActivity extends BaseActivity implements ApiLoader.Client {

	// Set when an update is sent, cleared when the server accepts it
	private static boolean updatePending;

	@Override
	public RequestType getRequestType() {
		return RequestType.SETTING_UPDATE;
	}

	@Override
	public void initViews() {
		FieldValidator.bindInt(this, "public_breeding");
		FieldValidator.bindBoolean(this, "popular");
		FieldValidator.bindInt(this, "notification");
		FieldValidator.bindString(this, "audition_match_message");
		// The ad toggle is wired by hand rather than through FieldValidator, but it is still saved
		// with the other fields on Back.
		setupAdToggle();
		FieldValidator.bindInt(this, "unit");
	}

	private void setupAdToggle() {
		ToggleButton toggle = (ToggleButton) findViewById(R.id.ad);
		toggle.setChecked(Preferences.getBoolean("ad"));
		toggle.setOnCheckedChangeListener(new SettingToggleListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// Remember the settings as they were before the edits are saved; while an earlier
				// update has not gone through, the snapshot stays as it was before that one's edits
				if (!updatePending) ConfigStore.save(buildSettings());
				// The saves below run between beginEdit and endEdit, so they are applied as one
				// batch.
				Preferences.beginEdit();

				FieldValidator.saveInt(this, "public_breeding");
				FieldValidator.saveBoolean(this, "popular");
				FieldValidator.saveInt(this, "notification");
				FieldValidator.saveString(this, "audition_match_message");
				FieldValidator.saveBoolean(this, "ad");
				FieldValidator.saveInt(this, "unit");

				Preferences.endEdit();

				// Only send the settings to the server when something changed
				if (!ConfigStore.matches(buildSettings())) {
					ApiLoader.load(this);
				} else {
					finish();
				}
				// Back returns false. The screen closes either here via finish() or in onResponse
				// after the request.
				return false;
		}

		// Every other key is passed to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResponse(ApiResponse response) {

		// Any result other than 1 is a failure. The screen still closes, but without setting
		// RESULT_OK.
		if (((JSONObject) response.get("response")).optInt("result") != 1) {

			new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
					.setMessage(R.string.request_failure_message)
					.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					}).show();

			return;
		}

		// The snapshot is moved to the saved values, so the next comparison starts from what the
		// server accepted.
		ConfigStore.save(buildSettings());
		updatePending = false;

		Intent intent = new Intent();
		intent.putExtra("layout", true);
		setResult(RESULT_OK, intent);

		finish();
	}

	@Override
	public RequestParams buildRequest() {
		// Only the fields that differ from the snapshot are sent, serialised as a JSON string.
		updatePending = true;
		return new RequestParams().put("setting", ConfigStore.diff(buildSettings()).toString());
	}

	/**
	 * Reads stored preferences, not the views. If a put fails, the fields added before it are
	 * still returned.
	 */
	private JSONObject buildSettings() {
		JSONObject setting = new JSONObject();

		try {
			setting.put("public_breeding", Preferences.getInt("public_breeding"));
			setting.put("popular", Preferences.getBoolean("popular"));
			setting.put("notification", Preferences.getInt("notification"));
			setting.put("audition_match_message", Preferences.getString("audition_match_message"));
			setting.put("ad", Preferences.getBoolean("ad"));
			setting.put("unit", Preferences.getInt("unit"));
		} catch (JSONException e) {
		}

		return setting;
	}
}
