/*
 * Shows a read-only text summary of the search filters stored in Preferences, with a button that
 * opens FilterSettingActivity to edit them. updateFilterReference reads every filter key and
 * writes one section per active filter into the filter_reference TextView. It runs from initViews
 * and again from onResume, so the summary is rebuilt each time the user comes back from the
 * editing screen. Some sections appear only when the stored attribute_level is high enough, and
 * the not-foot-print flag appears only for paying users.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.util.CountFormatter;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONArray;

public class CurrentFilterSettingActivity extends BaseActivity implements View.OnClickListener {

	private Button filterSettingButton;

	/**
	 * Builds the summary as blocks of the form "[ label ]\nvalue\n\n", in a fixed order. A block
	 * is written only when its enable flag is on. For list filters, a block is written only when
	 * at least one stored value maps to a label. If nothing is written, the "none" text is shown
	 * instead.
	 */
	private void updateFilterReference() {
		TextView filterReference = (TextView)findViewById(R.id.filter_reference);

		StringBuilder builder = new StringBuilder();

		// Each gated block checks this value, which defaults to 0 when unset. Level range needs 30
		// or more, monster type needs 1 or more, and other monster type and sort each need 2 or
		// more.
		int attributeLevel = Preferences.getInt("attribute_level", 0);

		// Every block sits inside this master switch, so when it is off the builder stays empty
		// and only the fallback text at the end is shown.
		if (Preferences.getBoolean("filter_enable")) {
			// 年齢フィルタ
			if (Preferences.getBoolean("filter_enable_age", false)) {
				builder.append("[ ");
				builder.append(getString(R.string.age));
				builder.append(" ]\n");
				builder.append(String.format(getString(R.string.filter_reference_age), Preferences.getInt("filter_min_age"), Preferences.getInt("filter_max_age")));
				builder.append("\n\n");
			}

			// 身長フィルタ
			if (Preferences.getBoolean("filter_enable_height", false)) {
				// A unit of 1 selects the feet-based format string. The same unit value is passed
				// to CountFormatter, so the number and its pattern are formatted consistently.
				int height_id = Preferences.getInt("unit") == 1 ? R.string.filter_reference_height_feet : R.string.filter_reference_height;
				String min = CountFormatter.formatHeight(this, Preferences.getInt("filter_min_height"), Preferences.getInt("unit"));
				String max = CountFormatter.formatHeight(this, Preferences.getInt("filter_max_height"), Preferences.getInt("unit"));
				builder.append("[ ");
				builder.append(getString(R.string.filter_setting_height_label));
				builder.append(" ]\n");
				builder.append(String.format(getString(height_id), min, max));
				builder.append("\n\n");
			}

			// 体重フィルタ
			if (Preferences.getBoolean("filter_enable_weight", false)) {
				// Uses the same unit rule as height: a unit of 1 selects the pound format string.
				int weight_id = Preferences.getInt("unit") == 1 ? R.string.filter_reference_weight_pound : R.string.filter_reference_weight;
				String min = CountFormatter.formatWeight(this, Preferences.getInt("filter_min_weight"), Preferences.getInt("unit"));
				String max = CountFormatter.formatWeight(this, Preferences.getInt("filter_max_weight"), Preferences.getInt("unit"));
				builder.append("[ ");
				builder.append(getString(R.string.filter_setting_weight_label));
				builder.append(" ]\n");
				builder.append(String.format(getString(weight_id), min, max));
				builder.append("\n\n");
			}

			// レベル
			if (attributeLevel >= 30) {
				if (Preferences.getBoolean("filter_enable_level", false)) {
					builder.append("[ ");
					builder.append(getString(R.string.filter_setting_level_search_label));
					builder.append(" ]\n");
					builder.append(String.format(getString(R.string.filter_reference_level_search), Preferences.getInt("filter_min_level"), Preferences.getInt("filter_max_level")));
					builder.append("\n\n");
				}
			}

			// その他
			if (Preferences.getBoolean("filter_enable_country", false) || Preferences.getBoolean("filter_enable_language", false)
					|| (Preferences.getBoolean("payment", false) && Preferences.getBoolean("filter_enable_not_foot_print", false))) {
				List<String> buffer = new ArrayList<String>();
				if (Preferences.getBoolean("filter_enable_country", false)) {
					buffer.add(getString(R.string.filter_setting_country_label));
				}
				if (Preferences.getBoolean("filter_enable_language", false)) {
					buffer.add(getString(R.string.filter_setting_language_label));
				}
				if (Preferences.getBoolean("payment", false) && Preferences.getBoolean("filter_enable_not_foot_print", false)) {
					buffer.add(getString(R.string.filter_setting_not_foot_print_label));
				}

				builder.append("[ ");
				builder.append(getString(R.string.filter_reference_other));
				builder.append(" ]\n");
				builder.append(TextUtils.join(", ", buffer));
				builder.append("\n\n");
			}

			// 求めているもの
			if (Preferences.getBoolean("filter_enable_wanted", false)) {
				// Each stored integer is matched against wanted_values, and the label at the same
				// index in wanted_labels is added. Labels follow the order of the stored array,
				// not the resource order. For example, a stored [3, 1] with 1 at index 0 and 3 at
				// index 2 gives labels[2], labels[0]. A stored value that matches nothing is
				// dropped, and a duplicate stored value adds its label twice.
				List<String> results = new ArrayList<String>();
				String[] labels = getResources().getStringArray(R.array.wanted_labels);
				int[] values = getResources().getIntArray(R.array.wanted_values);
				JSONArray wanted = Preferences.getJSONArray("filter_wanted");
				for (int i = 0, size = wanted.length(); i < size; i ++) {
					for (int j = 0; j < values.length; j ++) {
						if (wanted.optInt(i) == values[j]) {
							results.add(labels[j]);
						}
					}
				}
				if (results.size() > 0) {
					builder.append("[ ");
					builder.append(getString(R.string.filter_setting_wanted_label));
					builder.append(" ]\n");
					builder.append(TextUtils.join(", ", results));
					builder.append("\n\n");
				}
			}
			//人種
			if (Preferences.getBoolean("filter_enable_race", false)) {
				// Uses the same value-to-label matching as the wanted block, with the race arrays
				// and the filter_race key.
				List<String> results = new ArrayList<String>();
				String[] labels = getResources().getStringArray(R.array.race_labels);
				int[] values = getResources().getIntArray(R.array.race_values);
				JSONArray wanted = Preferences.getJSONArray("filter_race");
				for (int i = 0, size = wanted.length(); i < size; i ++) {
					for (int j = 0; j < values.length; j ++) {
						if (wanted.optInt(i) == values[j]) {
							results.add(labels[j]);
						}
					}
				}
				if (results.size() > 0) {
					builder.append("[ ");
					builder.append(getString(R.string.filter_setting_race_label));
					builder.append(" ]\n");
					builder.append(TextUtils.join(", ", results));
					builder.append("\n\n");
				}
			}

			// 獣タイプ
			if (attributeLevel >= 1) {
				if (Preferences.getBoolean("filter_enable_monster_type", false)) {
					List<String> results = new ArrayList<String>();
					String[] labels = getResources().getStringArray(R.array.monster_labels);
					int[] values = getResources().getIntArray(R.array.monster_values);
					JSONArray wanted = Preferences.getJSONArray("filter_monster_type");
					for (int i = 0, size = wanted.length(); i < size; i ++) {
						// A stored 0 is skipped before matching, so it never produces a label even
						// if monster_values contains 0.
						if (wanted.optInt(i) == 0) {
							continue;
						}

						for (int j = 0; j < values.length; j ++) {
							if (wanted.optInt(i) == values[j]) {
								results.add(labels[j]);
							}
						}
					}
					if (results.size() > 0) {
						builder.append("[ ");
						builder.append(getString(R.string.filter_setting_monster_type_label));
						builder.append(" ]\n");
						// Monster types are joined with line breaks instead of commas, so each
						// type gets its own line.
						builder.append(TextUtils.join("\n", results));
						builder.append("\n\n");
					}
				}
			}

			// 逆の獣タイプ
			if (attributeLevel >= 2) {
				if (Preferences.getBoolean("filter_enable_other_monster_type", false)) {
					List<String> results = new ArrayList<String>();
					String[] labels = getResources().getStringArray(R.array.monster_labels);
					int[] values = getResources().getIntArray(R.array.monster_values);
					JSONArray wanted = Preferences.getJSONArray("filter_other_monster_type");
					for (int i = 0, size = wanted.length(); i < size; i ++) {
						// As for the monster type block, 0 entries are skipped, and the label and
						// value arrays are shared with that block.
						if (wanted.optInt(i) == 0) {
							continue;
						}

						for (int j = 0; j < values.length; j ++) {
							if (wanted.optInt(i) == values[j]) {
								results.add(labels[j]);
							}
						}
					}
					if (results.size() > 0) {
						builder.append("[ ");
						builder.append(getString(R.string.filter_setting_other_monster_type_label));
						builder.append(" ]\n");
						builder.append(TextUtils.join("\n", results));
						builder.append("\n\n");
					}
				}
			}

			// ポジション
			if (Preferences.getBoolean("filter_enable_position", false)) {
				List<String> results = new ArrayList<String>();
				String[] labels = getResources().getStringArray(R.array.position_labels);
				int[] values = getResources().getIntArray(R.array.position_values);
				JSONArray wanted = Preferences.getJSONArray("filter_position");
				for (int i = 0, size = wanted.length(); i < size; i ++) {
					for (int j = 0; j < values.length; j ++) {
						if (wanted.optInt(i) == values[j]) {
							results.add(labels[j]);
						}
					}
				}
				if (results.size() > 0) {
					builder.append("[ ");
					builder.append(getString(R.string.filter_setting_position_type_label));
					builder.append(" ]\n");
					builder.append(TextUtils.join(", ", results));
					builder.append("\n\n");
				}
			}

			// ソート機能
			if (attributeLevel >= 2) {
				if (Preferences.getBoolean("filter_enable_sort", false)) {
					String[] labels = getResources().getStringArray(R.array.filter_sort_labels);
					int sort_index_id = Preferences.getInt("filter_sort_index");

					builder.append("[ ");
					builder.append(getString(R.string.filter_setting_enable_sort_label));
					builder.append(" ]\n");
					// The stored sort index is used directly as a position in filter_sort_labels.
					builder.append(labels[sort_index_id]);
					builder.append("\n\n");
				}
			}
		}

		// Covers two cases: the master switch is off, or it is on but no block produced any text.
		if (!Preferences.getBoolean("filter_enable", false) || builder.length() == 0) {
			builder.append(getString(R.string.filter_reference_none));
		}

		filterReference.setText(builder.toString());
	}

	@Override
	public void initViews() {
		filterSettingButton = (Button)findViewById(R.id.filter_setting_button);
		filterSettingButton.setOnClickListener(this);

		// Fills the summary once the views exist. onResume calls this again later.
		updateFilterReference();
	}

	@Override
	public void onClick(View v) {
		if (v == filterSettingButton) {
			ActivityLauncher.start(this, FilterSettingActivity.class);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateFilterReference();
	}
}
