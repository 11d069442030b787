/*
 * Edits the user's search filter settings and pushes them to the server. On creation, each toggle
 * and value is restored from Preferences: SettingViewHelper binds the generic rows, and the init
 * methods handle the toggles gated by attribute level or payment. Pressing back writes every
 * control back into Preferences and rebuilds the settings JSON from them. That JSON is sent as a
 * FILTER_UPDATE request only when it differs from the copy held by ConfigStore. A reply with
 * result 1 stores that JSON in ConfigStore and closes the screen; any other reply shows a failure
 * dialog and closes once it is dismissed.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.ConfigStore;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.SettingViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterSettingActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener, ApiLoader.Client {

	/**
	 * Declares FILTER_UPDATE as the request this screen issues when ApiLoader.load(this) runs from
	 * the back key.
	 */
	@Override
	public RequestType getRequestType() {
		return RequestType.FILTER_UPDATE;
	}

	/**
	 * Set in onCreate before super.onCreate, because initEnableToggle looks up the filter_enable
	 * view by name through getIdentifier and needs both values.
	 */
	private Resources resources;
	private String packageName;
	/**
	 * Kept as fields so onCheckedChanged can tell by identity which toggle fired and pick its
	 * level requirement; enableToggle has its own listener and never reaches onCheckedChanged.
	 */
	private ToggleButton enableToggle, levelToggle, footPrintToggle,
			monsterTypeToggle, otherMonsterTypeToggle, sortToggle;

	/**
	 * GONE also removes the container from layout, unlike INVISIBLE, so hiding it collapses the
	 * space the options took.
	 */
	private void setContainerVisible(boolean isVisible) {
		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void initEnableToggle() {
		enableToggle = (ToggleButton) findViewById(resources.getIdentifier(
				"filter_enable", "id", packageName));
		// The listener is attached before the stored value is applied, so restoring a checked
		// state already updates the container.
		enableToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						setContainerVisible(isChecked);
					}
				});
		enableToggle.setChecked(Preferences.getBoolean("filter_enable"));
		// Also called directly, because setChecked fires the listener only when the state changes;
		// a stored false on a toggle that already starts unchecked would otherwise leave the
		// container in its layout default state.
		setContainerVisible(Preferences.getBoolean("filter_enable"));
	}

	private void initLevelToggle() {
		levelToggle = (ToggleButton) findViewById(R.id.filter_enable_level);
		// State is restored before the listener is attached, so restoring a checked toggle for a
		// low-level user does not pop up the level dialog or uncheck it; the other init methods
		// keep the same order.
		levelToggle.setChecked(Preferences.getBoolean("filter_enable_level"));
		levelToggle.setOnCheckedChangeListener(this);
	}

	private void initFootPrintToggle() {
		footPrintToggle = (ToggleButton) findViewById(R.id.filter_enable_not_foot_print);
		// Shown as on only when payment is true and the stored flag is true; with payment false or
		// unset the toggle starts off even if the flag was saved as true.
		footPrintToggle.setChecked(Preferences.getBoolean("payment", false)
				&& Preferences.getBoolean("filter_enable_not_foot_print"));
		footPrintToggle.setOnCheckedChangeListener(this);
	}

	private void initMonsterTypeToggle() {
		monsterTypeToggle = (ToggleButton) findViewById(R.id.filter_enable_monster_type);
		monsterTypeToggle.setChecked(Preferences
				.getBoolean("filter_enable_monster_type"));
		monsterTypeToggle.setOnCheckedChangeListener(this);
	}

	private void initOtherMonsterTypeToggle() {
		otherMonsterTypeToggle = (ToggleButton) findViewById(R.id.filter_enable_other_monster_type);
		otherMonsterTypeToggle.setChecked(Preferences
				.getBoolean("filter_enable_other_monster_type"));
		otherMonsterTypeToggle.setOnCheckedChangeListener(this);
	}

	private void initSortToggle() {
		sortToggle = (ToggleButton) findViewById(R.id.filter_enable_sort);
		sortToggle.setChecked(Preferences.getBoolean("filter_enable_sort"));
		sortToggle.setOnCheckedChangeListener(this);
	}

	// Level-restricted filters are only sent as enabled when the user's level allows them.
	private JSONObject buildSettingsJson() {
		// Every boolean goes out as 1 or 0, and the gated flags are forced to 0 when the
		// requirement is not met, while their min, max and selection values are still sent.
		// Example: attribute_level 1 with monster type and sort both stored as on gives
		// filter_enable_monster_type 1 and filter_enable_sort 0.
		JSONObject json = new JSONObject();
		// A missing level reads as 0, which turns off every level-gated flag below.
		int attributeLevel = Preferences.getInt("attribute_level", 0);
		try {
			json.put("filter_enable",
					Preferences.getBoolean("filter_enable") ? 1 : 0);
			json.put("filter_enable_age",
					Preferences.getBoolean("filter_enable_age") ? 1 : 0);
			json.put("filter_min_age",
					Preferences.getInt("filter_min_age"));
			json.put("filter_max_age",
					Preferences.getInt("filter_max_age"));
			json.put("filter_enable_height",
					Preferences.getBoolean("filter_enable_height") ? 1 : 0);
			json.put("filter_min_height",
					Preferences.getInt("filter_min_height"));
			json.put("filter_max_height",
					Preferences.getInt("filter_max_height"));
			json.put("filter_enable_weight",
					Preferences.getBoolean("filter_enable_weight") ? 1 : 0);
			json.put("filter_min_weight",
					Preferences.getInt("filter_min_weight"));
			json.put("filter_max_weight",
					Preferences.getInt("filter_max_weight"));

			// Needs level 30, the same threshold onCheckedChanged enforces for levelToggle.
			json.put("filter_enable_level", attributeLevel >= 30
					&& Preferences.getBoolean("filter_enable_level") ? 1 : 0);
			json.put("filter_min_level",
					Preferences
							.getInt("filter_min_level"));
			json.put("filter_max_level",
					Preferences
							.getInt("filter_max_level"));

			json.put("filter_enable_country",
					Preferences.getBoolean("filter_enable_country") ? 1 : 0);

			json.put("filter_enable_language",
					Preferences.getBoolean("filter_enable_language") ? 1
							: 0);

			// Gated on payment rather than level, matching initFootPrintToggle; payment counts as
			// false when unset.
			json
					.put(
							"filter_enable_not_foot_print",
							Preferences.getBoolean("payment", false)
									&& Preferences
											.getBoolean("filter_enable_not_foot_print") ? 1
									: 0);

			json.put("filter_enable_wanted",
					Preferences.getBoolean("filter_enable_wanted") ? 1 : 0);
			json.put("filter_wanted",
					Preferences.getSelection("filter_wanted"));

			json.put("filter_enable_race",
					Preferences.getBoolean("filter_enable_race") ? 1 : 0);
			json.put("filter_race",
					Preferences.getSelection("filter_race"));

			// The thresholds here (1 for monster type, 2 for other monster type and sort) mirror
			// the levels in onCheckedChanged, so a change must be made in both places.
			json.put("filter_enable_monster_type", attributeLevel >= 1
					&& Preferences.getBoolean("filter_enable_monster_type") ? 1 : 0);
			json.put("filter_monster_type",
					Preferences
							.getSelection("filter_monster_type"));
			json.put("filter_enable_other_monster_type", attributeLevel >= 2
					&& Preferences.getBoolean("filter_enable_other_monster_type") ? 1
					: 0);
			json.put("filter_other_monster_type",
					Preferences
							.getSelection("filter_other_monster_type"));

			json.put("filter_enable_position",
					Preferences.getBoolean("filter_enable_position") ? 1
							: 0);
			json.put("filter_position",
					Preferences.getSelection("filter_position"));

			json.put("filter_enable_sort",
					attributeLevel >= 2
							&& Preferences.getBoolean("filter_enable_sort") ? 1 : 0);
			json.put("filter_sort_index",
					Preferences.getInt("filter_sort_index"));
		} catch (JSONException e) {

		}
		return json;
	}

	@Override
	public void initViews() {
		// Each row is bound from its Preferences key in the same order as the saves in onKeyDown;
		// any key bound here but not saved there loses its edits on back.
		initEnableToggle();
		SettingViewHelper.bindToggle(this, "filter_enable_age");
		SettingViewHelper.bindNumber(this, "filter_min_age", "age");
		SettingViewHelper.bindNumber(this, "filter_max_age", "age");

		SettingViewHelper.bindToggle(this, "filter_enable_height");
		SettingViewHelper.bindUnitNumber(this, "filter_min_height", "height");
		SettingViewHelper.bindUnitNumber(this, "filter_max_height", "height");

		SettingViewHelper.bindToggle(this, "filter_enable_weight");
		SettingViewHelper.bindUnitNumber(this, "filter_min_weight", "weight");
		SettingViewHelper.bindUnitNumber(this, "filter_max_weight", "weight");

		initLevelToggle();
		SettingViewHelper.bindNumber(this, "filter_min_level", "level");
		SettingViewHelper.bindNumber(this, "filter_max_level", "level");

		SettingViewHelper.bindToggle(this, "filter_enable_country");

		SettingViewHelper.bindToggle(this, "filter_enable_language");

		initFootPrintToggle();

		SettingViewHelper.bindToggle(this, "filter_enable_wanted");
		SettingViewHelper.bindMultiChoice(this, "filter_wanted", "wanted");

		SettingViewHelper.bindToggle(this, "filter_enable_race");
		SettingViewHelper.bindMultiChoice(this, "filter_race", "race");

		initMonsterTypeToggle();
		SettingViewHelper.bindMultiChoice(this, "filter_monster_type", "monster");

		initOtherMonsterTypeToggle();
		SettingViewHelper.bindMultiChoice(this, "filter_other_monster_type",
				"other_monster");

		SettingViewHelper.bindToggle(this, "filter_enable_position");
		SettingViewHelper.bindMultiChoice(this, "filter_position", "position");

		initSortToggle();
		SettingViewHelper.bindSingleChoice(this, "filter_sort_index",
				"filter_sort");

		// Unit 1 switches the four height and weight labels to feet and pound wording; any other
		// value, including an unset one read as 0, keeps the layout labels.
		if (Preferences.getInt("unit", 0) == 1) {
			((TextView) findViewById(R.id.filter_setting_minimum_height_label))
					.setText(R.string.filter_setting_minimum_height_feet_label);
			((TextView) findViewById(R.id.filter_setting_maximum_height_label))
					.setText(R.string.filter_setting_maximum_height_feet_label);
			((TextView) findViewById(R.id.filter_setting_minimum_weight_label))
					.setText(R.string.filter_setting_minimum_weight_pound_label);
			((TextView) findViewById(R.id.filter_setting_maximum_weight_label))
					.setText(R.string.filter_setting_maximum_weight_pound_label);
		}
	}

	@Override
	public void onResponse(ApiResponse response) {
		// optInt yields 0 when result is absent or not a number, so such a reply is treated as a
		// failure.
		JSONObject body = (JSONObject) response.get("response");
		int result = body.optInt("result");
		if (result != 1) {
			// On failure ConfigStore keeps its old copy while Preferences already hold the edits,
			// so a later back press on this screen sees a difference and sends them again.
			new AlertDialog.Builder(this)
					.setTitle(R.string.request_failure_title).setMessage(
							R.string.request_failure_message).setNeutralButton(
							R.string.close, null).show()
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							// The screen closes after the dialog is dismissed as well, since the
							// edits are already in Preferences.
							finish();
						}
					});
		} else {
			// Rebuilt from Preferences, which onKeyDown wrote before sending, so the stored copy
			// matches what buildRequest sent unless Preferences changed in between.
			ConfigStore.save(buildSettingsJson());
			finish();
		}
	}

	@Override
	public RequestParams buildRequest() {
		// The settings travel as one JSON string under the setting parameter, built the same way
		// as the copy ConfigStore compares against.
		return new RequestParams().put("setting", 
				buildSettingsJson().toString());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only switching a toggle on is checked; switching off always passes. Toggles with no
		// entry below, such as the foot print one, keep a required level of 0.
		if (isChecked) {
			int level = 0;
			if (buttonView == levelToggle) {
				level = 30;
			} else if (buttonView == monsterTypeToggle) {
				level = 1;
			} else if (buttonView == otherMonsterTypeToggle) {
				level = 2;
			} else if (buttonView == sortToggle) {
				level = 2;
			}
			// Example: levelToggle needs 30; with attribute_level 12 the toggle is reverted and
			// the message gets 30 and the shortfall 18.
			if (Preferences.getInt("attribute_level") < level) {
				// Unchecking here re-enters this method with isChecked false, which does nothing,
				// so no loop arises.
				buttonView.setChecked(false);
				new AlertDialog.Builder(this)
						.setMessage(
								getString(R.string.level_limit_message, level,
										level - Preferences.getInt("attribute_level")))
						.setNeutralButton(R.string.close, null).show();
			} else if (buttonView == footPrintToggle
					&& !Preferences.getBoolean("payment", false)) {
				// The foot print toggle needs level 0, so it reaches this branch and is reverted
				// unless payment is true; the dialog's confirm button hands off to
				// PaymentPromptListener.
				buttonView.setChecked(false);
				new AlertDialog.Builder(this).setMessage(
						R.string.induction_payment_message).setNeutralButton(
						R.string.close, null).setPositiveButton(
						R.string.confirming, new PaymentPromptListener(this))
						.show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		resources = getResources();
		packageName = getPackageName();
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Write the edited values, and send them only if they differ from what the server last accepted.
			// The saves between beginEdit and endEdit write the edited values into Preferences.
			Preferences.beginEdit();

			SettingViewHelper.saveToggle(this, "filter_enable");
			SettingViewHelper.saveToggle(this, "filter_enable_age");
			SettingViewHelper.saveNumber(this, "filter_min_age");
			SettingViewHelper.saveNumber(this, "filter_max_age");

			SettingViewHelper.saveToggle(this, "filter_enable_height");
			SettingViewHelper.saveUnitNumber(this, "filter_min_height", "height");
			SettingViewHelper.saveUnitNumber(this, "filter_max_height", "height");

			SettingViewHelper.saveToggle(this, "filter_enable_weight");
			SettingViewHelper.saveUnitNumber(this, "filter_min_weight", "weight");
			SettingViewHelper.saveUnitNumber(this, "filter_max_weight", "weight");

			// Gated toggles are saved as the user left them; level and payment limits are applied
			// only when buildSettingsJson turns them into the request.
			SettingViewHelper.saveToggle(this, "filter_enable_level");
			SettingViewHelper.saveNumber(this, "filter_min_level");
			SettingViewHelper.saveNumber(this, "filter_max_level");

			SettingViewHelper.saveToggle(this, "filter_enable_country");

			SettingViewHelper.saveToggle(this, "filter_enable_language");

			SettingViewHelper.saveToggle(this, "filter_enable_not_foot_print");

			SettingViewHelper.saveToggle(this, "filter_enable_wanted");
			SettingViewHelper.saveMultiChoice(this, "filter_wanted", "wanted");

			SettingViewHelper.saveToggle(this, "filter_enable_race");
			SettingViewHelper.saveMultiChoice(this, "filter_race", "race");

			SettingViewHelper.saveToggle(this, "filter_enable_monster_type");
			SettingViewHelper.saveMultiChoice(this, "filter_monster_type", "monster");

			SettingViewHelper.saveToggle(this, "filter_enable_other_monster_type");
			SettingViewHelper.saveMultiChoice(this, "filter_other_monster_type", "other_monster");

			SettingViewHelper.saveToggle(this, "filter_enable_position");
			SettingViewHelper.saveMultiChoice(this, "filter_position", "position");

			SettingViewHelper.saveToggle(this, "filter_enable_sort");
			SettingViewHelper.saveSingleChoice(this, "filter_sort_index", "filter_sort");

			Preferences.endEdit();
			// Compares the newly built settings with the copy the server last accepted. On a
			// change, handleResponse closes the screen once the reply arrives; both paths return
			// false.
			if (!ConfigStore.matches(buildSettingsJson())) {
				ApiLoader.load(this);
				return false;
			} else {
				finish();
				return false;
			}
		}
		// Keys other than back keep the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
