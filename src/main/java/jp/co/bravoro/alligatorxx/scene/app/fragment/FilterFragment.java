/*
 * Shows the user's search filters as a list of rows (on/off toggles, numeric ranges, multi-choice
 * and single-choice selects), lets the user edit them through dialogs, and writes every change to
 * User storage at once. onViewCreated reads User values into Filter rows for a FilterAdapter. A
 * row click records currentPosition and opens a dialog that targets this fragment. The dialog's
 * onChange callback uses that position to update the row and its stored values. When the tab is
 * left, the settings are rebuilt from storage and sent to the server only if they differ from the
 * snapshot Diff took at view creation.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Diff;
import androidx.recyclerview.widget.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.RecyclerViewScrollListener;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.LockDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.MultiSelectDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.RangeDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.SelectDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafFragment;
import jp.co.bravoro.alligatorxx.fragment.OnTabContentChangeListener;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FilterAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter.MultiSelect;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter.Range;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter.Select;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterFragment extends LeafFragment implements
        FilterAdapter.OnCheckedChangeListener,
        RangeDialogFragment.OnRangeChangeListener,
        MultiSelectDialogFragment.OnMultiSelectChangeListener,
        SelectDialogFragment.OnSingleSelectChangeListener,
        Filter.OnDisplayListener {

    private final int KIND_NORMAL    = 0;
    private final int KIND_HEIGHT    = 1;
    private final int KIND_WEIGHT    = 2;

    private RecyclerView   recyclerView;
    private FilterAdapter  adapter;
    /**
     * Adapter position of the row whose dialog was opened last. The three onChange callbacks read
     * it to find which Filter to update. It is saved in the instance state, so a dialog that
     * outlives recreation still updates the same row.
     */
    private int            currentPosition;

    @Override
    protected int getTabText() {
        // The tab label changes with the master filter toggle.
        return User.getBoolean("filter_enable") ? R.string.filter_enable : R.string.filter;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup     container,
            @Nullable final Bundle        savedInstanceState
    ) {
        return inflater.inflate(R.layout.filter, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a dialog restored after recreation still reports to the row that opened it.
        outState.putInt("current_position", currentPosition);
    }

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = getActivity();
        // Without an activity there are no resources for the row labels and choices, so no list is
        // built.
        if (null == activity) { return; }

        final Resources resources = activity.getResources();

        if (null != savedInstanceState) {
            // The stored position wins over the default field value only when there is saved
            // state.
            currentPosition = savedInstanceState.getInt("current_position", currentPosition);
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // attributeLevel gates three rows: level needs 30, monster_type needs 1 and
        // other_monster_type needs 2. onCheckedChange and getSettings use the same thresholds, so
        // a change here must be made in all three places.
        final int attributeLevel = User.getInt("attribute_level", 0);

        // Array order fixes the adapter positions that currentPosition refers to. Each row starts
        // from its stored enable flag. Gated rows start disabled whenever the level or Premium
        // check fails, whatever is stored. The sort row also shows choice 0 without Premium.
        final Filter[] filters = new Filter[] {
                new Filter.Toggle(
                        "filter",
                        R.string.filter_setting_enable_filtering_label,
                        User.getBoolean("filter_enable"),
                        this
                ),
                new Filter.Range(
                        "height",
                        R.string.filter_setting_height_label,
                        User.getBoolean("filter_enable_height"),
                        getRangeData("height"),
                        this
                ),
                new Filter.Range(
                        "weight",
                        R.string.filter_setting_weight_label,
                        User.getBoolean("filter_enable_weight"),
                        getRangeData("weight"),
                        this
                ),
                new Filter.Range(
                        "age",
                        R.string.filter_setting_age_label,
                        User.getBoolean("filter_enable_age"),
                        getRangeData("age"),
                        this
                ),
                new Filter.Range(
                        "level",
                        R.string.filter_setting_level_search_label,
                        30 <= attributeLevel && User.getBoolean("filter_enable_level"),
                        getRangeData("level"),
                        this
                ),
                new Filter.Toggle(
                        "country",
                        R.string.filter_setting_country_label,
                        User.getBoolean("filter_enable_country"),
                        this
                ),
                new Filter.Toggle(
                        "language",
                        R.string.filter_setting_language_label,
                        User.getBoolean("filter_enable_language"),
                        this
                ),
                new Filter.Toggle(
                        "not_foot_print",
                        R.string.filter_setting_not_foot_print_label,
                        Premium.isEnabled() && User.getBoolean("filter_enable_not_foot_print"),
                        this
                ),
                new Filter.MultiSelect(
                        "wanted",
                        R.string.filter_setting_wanted_label,
                        User.getBoolean("filter_enable_wanted"),
                        User.INSTANCE.getIntArray("filter_wanted"),
                        resources.getStringArray(R.array.wanted_labels),
                        resources.getIntArray(R.array.wanted_values),
                        this
                ),
                new Filter.MultiSelect(
                        "race",
                        R.string.filter_setting_race_label,
                        User.getBoolean("filter_enable_race"),
                        User.INSTANCE.getIntArray("filter_race"),
                        resources.getStringArray(R.array.race_labels),
                        resources.getIntArray(R.array.race_values),
                        this
                ),
                new Filter.MultiSelect(
                        "monster_type",
                        R.string.filter_setting_monster_type_label,
                        1 <= attributeLevel && User.getBoolean("filter_enable_monster_type"),
                        User.INSTANCE.getIntArray("filter_monster_type"),
                        resources.getStringArray(R.array.monster_labels),
                        resources.getIntArray(R.array.monster_values),
                        this
                ),
                new Filter.MultiSelect(
                        "other_monster_type",
                        R.string.filter_setting_other_monster_type_label,
                        2 <= attributeLevel && User.getBoolean("filter_enable_other_monster_type"),
                        User.INSTANCE.getIntArray("filter_other_monster_type"),
                        resources.getStringArray(R.array.monster_labels),
                        resources.getIntArray(R.array.monster_values),
                        this
                ),
                new Filter.MultiSelect(
                        "position",
                        R.string.filter_setting_position_type_label,
                        User.getBoolean("filter_enable_position"),
                        User.INSTANCE.getIntArray("filter_position"),
                        resources.getStringArray(R.array.position_labels),
                        resources.getIntArray(R.array.position_values),
                        this
                ),
                new Filter.Select(
                        "sort",
                        R.string.filter_setting_enable_sort_label,
                        Premium.isEnabled() && User.getBoolean("filter_enable_sort"),
                        Premium.isEnabled() ? User.getInt("filter_sort") : 0,
                        resources.getStringArray(R.array.filter_sort_labels),
                        resources.getIntArray(R.array.filter_sort_values),
                        this
                ),
                new Filter.Description(),
        };

        // The adapter reports toggles to onCheckedChange and row clicks to the lambda below.
        adapter = new FilterAdapter(activity, filters);
        adapter.setOnCheckedChangeListener(this);
        // Each branch opens the dialog that matches the row's Filter subtype. A row of any other
        // subtype is ignored, although its position is still recorded.
        adapter.setOnItemClickListener((recyclerView, view1, position, filter) -> {
            final FragmentManager manager = getFragmentManager();
            if (null == manager) { return; }

            // This must be set before the dialog is shown, because the dialog's onChange callback
            // looks the row up by this position.
            currentPosition = position;
            if (filter instanceof Range) {
                final String tag = RangeDialogFragment.class.getName();
                // If a dialog with this tag is already attached, a second quick tap does nothing,
                // so two dialogs cannot both report back.
                if (null != manager.findFragmentByTag(tag)) { return; }

                RangeDialogFragment dialogFragment = new RangeDialogFragment();
                Bundle bundle = new Bundle();
                Range.RangeData data = ((Range)filter).getRangeData();
                bundle.putString("key", filter.getKey());
                // Both the picker indices and the formatted low/high labels are passed. The dialog
                // starts at the saved selection.
                bundle.putInt("lowIndex", data.getLowIndex());
                bundle.putInt("highIndex", data.getHighIndex());
                bundle.putString("low", data.getLowValue());
                bundle.putString("high", data.getHighValue());
                // The key for the displayed labels comes from a string resource rather than a
                // literal, so it must match whatever key the dialog reads.
                bundle.putStringArray(
                        getString(R.string.string_picker_dialog_values),
                        data.getDisplayedValues()
                );
                // The raw numbers sit at the same indices as the displayed labels, so the dialog
                // can return both the label and the number for a choice.
                bundle.putStringArray("internal_data", data.getInternalData());
                dialogFragment.setArguments(bundle);
                // The target fragment is how the dialog finds this fragment's
                // OnRangeChangeListener callback.
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(manager, tag);

            } else
            if (filter instanceof Select) {
                final String tag = SelectDialogFragment.class.getName();
                if (null != manager.findFragmentByTag(tag)) { return; }

                SelectDialogFragment dialogFragment = new SelectDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", filter.getKey());
                // For a select row the current stored value is passed, not an index.
                bundle.putInt("data", ((Select)filter).getData());
                bundle.putStringArray("labels", ((Select)filter).getLabels());
                bundle.putIntArray("values", ((Select)filter).getValues());
                dialogFragment.setArguments(bundle);
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(manager, tag);

            } else
            if (filter instanceof MultiSelect) {
                final String tag = MultiSelectDialogFragment.class.getName();
                if (null != manager.findFragmentByTag(tag)) { return; }

                MultiSelectDialogFragment dialogFragment = new MultiSelectDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", filter.getKey());
                // The currently chosen values are passed, so the dialog can pre-check them.
                bundle.putIntArray("data", ((MultiSelect)filter).getData());
                bundle.putStringArray("labels", ((MultiSelect)filter).getLabels());
                bundle.putIntArray("values", ((MultiSelect)filter).getValues());
                dialogFragment.setArguments(bundle);
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(manager, tag);
            }
        });

        recyclerView.setAdapter(adapter);
        // 1 is the vertical orientation, so dividers are drawn between rows.
        recyclerView.addItemDecoration(
                new DividerItemDecoration(activity, 1)
        );
        // Only the scroll distance is forwarded to the base class. The list is fixed, so there is
        // nothing to load more of.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScroll(int dy) {
                FilterFragment.this.onScroll(dy);
            }
            @Override
            public void onLoadMore() { }
        });

        // This snapshot of the saved settings is the baseline that onTabUnselected compares
        // against before deciding to upload.
        Diff.setSource(getSettings());
    }

    /**
     * Seeds low/high with the stored raw integers, then setConsiderUnitsValue turns them into
     * display labels and picker indices over the key's resource-defined range. Returns null with
     * no activity or context, or for a key outside the four handled here.
     */
    private Range.RangeData getRangeData(@NonNull final String key) {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return null;
        }
        Context context = getContext();
        if (null == context) {
            return null;
        }

        Range.RangeData data = new Range.RangeData();

        Resources resources = activity.getResources();
        switch (key) {
            case "height":
                // The stored ints are put in as strings because setConsiderUnitsValue parses them
                // back with Integer.parseInt.
                data.setLowValue(String.valueOf(User.getInt("filter_min_height")));
                data.setHighValue(String.valueOf(User.getInt("filter_max_height")));
                setConsiderUnitsValue(
                    context,
                    data,
                    KIND_HEIGHT,
                    resources.getInteger(R.integer.height_min),
                    resources.getInteger(R.integer.height_max)
                );
                break;
            case "weight":
                data.setLowValue(String.valueOf(User.getInt("filter_min_weight")));
                data.setHighValue(String.valueOf(User.getInt("filter_max_weight")));
                setConsiderUnitsValue(
                    context,
                    data,
                    KIND_WEIGHT,
                    resources.getInteger(R.integer.weight_min),
                    resources.getInteger(R.integer.weight_max)
                );
                break;
            case "age":
                data.setLowValue(String.valueOf(User.getInt("filter_min_age")));
                data.setHighValue(String.valueOf(User.getInt("filter_max_age")));
                setConsiderUnitsValue(
                    context,
                    data,
                    KIND_NORMAL,
                    resources.getInteger(R.integer.age_min),
                    resources.getInteger(R.integer.age_max)
                );
                break;
            case "level":
                data.setLowValue(String.valueOf(User.getInt("filter_min_level")));
                data.setHighValue(String.valueOf(User.getInt("filter_max_level")));
                setConsiderUnitsValue(
                    context,
                    data,
                    KIND_NORMAL,
                    resources.getInteger(R.integer.level_min),
                    resources.getInteger(R.integer.level_max)
                );
                break;
            default:
                // Any other key gets no range data.
                return null;
        }
        return data;
    }

    // 単位を考慮した値の設定
    private void setConsiderUnitsValue(
            @NonNull  final Context context,
            @NonNull  final Range.RangeData rangeData,
            @IntRange(from = KIND_NORMAL, to = KIND_WEIGHT)
            @NonNull  final int kind,
            @NonNull  final int min,
            @NonNull  final int max
    ) {
        // The unit is read once here, so the selected labels and the whole label list use the same
        // unit.
        int         unit         = User.getInt("unit");
        List<String> list         = new ArrayList<>();
        List<String> internalData = new ArrayList<>();

        // The stored low/high are converted to labels first. The loop then finds their positions
        // by comparing labels, not numbers.
        String lowValue = getKindValue(
                kind,
                context,
                Integer.parseInt(rangeData.getLowValue()),
                unit
        );
        String highValue = getKindValue(
                kind,
                context,
                Integer.parseInt(rangeData.getHighValue()),
                unit
        );

        int lowIndex = 0;
        int highIndex = 0;
        int index = 0;

        String value;
        // For each integer from min to max inclusive, internalData gets the raw number and list
        // gets its label at the same index. For example, with min 18, max 20 and stored 19..20,
        // the lists hold "18","19","20", lowIndex is 1 and highIndex is 2. A stored value outside
        // min..max matches no label, so its index stays 0. If two labels are equal, the later
        // index wins.
        for (int i = min; i <= max; i++) {
            internalData.add(String.valueOf(i));
            value = getKindValue(kind, context, i, unit);
            list.add(value);
            if (value.equals(lowValue)) {
                lowIndex = index;
            }
            if (value.equals(highValue)) {
                highIndex = index;
            }
            index++;
        }

        rangeData.setDisplayedValues(list.toArray(new String[0]));
        rangeData.setInternalData(internalData.toArray(new String[0]));
        // From here on, the RangeData low/high hold formatted labels, not the raw stored numbers.
        rangeData.setLowValue(lowValue);
        rangeData.setHighValue(highValue);
        rangeData.setLowIndex(lowIndex);
        rangeData.setHighIndex(highIndex);
    }

    @NonNull
    private String getKindValue(
            @IntRange(from = KIND_NORMAL, to = KIND_WEIGHT)
            @NonNull  final int kind,
            @NonNull  final Context context,
            @NonNull  final int integer,
            @NonNull  final int unit
    ) {
        // Height and weight are formatted by ProfileHelper according to the unit. Every other kind
        // is shown as its plain decimal value.
        String value;
        if (KIND_HEIGHT == kind) {
            value = ProfileHelper.getHeightString(context, integer, unit);
        } else
        if (KIND_WEIGHT == kind) {
            value = ProfileHelper.getWeightString(context, integer, unit);
        } else {
            value = String.valueOf(integer);
        }
        return value;
    }

    @Override
    public void onDisplay(String key, boolean enable, View view) {
        // The key and enable arguments are ignored. Every row is drawn at 0.2 alpha while the
        // master toggle is off, and fully opaque while it is on.
        view.setAlpha(User.getBoolean("filter_enable") ? 1.0f : 0.2f);
    }

    @Override
    public void onCheckedChange(
            @NonNull final RecyclerView recyclerView,
            @Nullable final View        view,
            @NonNull final int          position,
            @NonNull final Filter       filter,
            @NonNull final boolean      enable
    ) {
        // The new state is stored before any checks run. The lock and Premium checks below only
        // reset the row on screen.
        String key = filter.getKey();

        filter.setEnable(enable);
        if (key.equals("filter")) {
            User.setBoolean("filter_enable", enable);
            // The master toggle changes every row's alpha through onDisplay and the tab label, so
            // the whole list is redrawn.
            adapter.notifyDataSetChanged();
        } else {
            // Per-row flags use the pattern filter_enable_<key>, for example filter_enable_race
            // for the race row.
            User.setBoolean(String.format("filter_enable_%s", key), enable);
        }

        // Switching a row off needs no permission check.
        if (!enable) {
            return;
        }

        // Keys not listed keep lock 0, which any level of 0 or above passes.
        int lock = 0;
        switch (filter.getKey()) {
            case "level":
                lock = 30;
                break;
            case "monster_type":
                lock = 1;
                break;
            case "other_monster_type":
                lock = 2;
        }

        // ロックチェック
        if (User.getInt("attribute_level") < lock) {
            // The row is switched back off and redrawn, then the lock dialog shows the level
            // needed.
            filter.setEnable(false);
            adapter.notifyItemChanged(position);
            showLockDialog(lock);
            return;
        }

        // プレミアムチェック
        if (filter.getKey().equals("not_foot_print") && Premium.isDisabled()) {
            // Premium-only rows are switched back off the same way, and the upgrade dialog is
            // shown instead of the lock dialog.
            filter.setEnable(false);
            adapter.notifyItemChanged(position);
            showInductionPremiumDialog();
        }

        // プレミアムチェック
        if (filter.getKey().equals("sort") && Premium.isDisabled()) {
            filter.setEnable(false);
            adapter.notifyItemChanged(position);
            showInductionPremiumDialog();
        }
    }

    /**
     * Passes the user's current level and the level required. Nothing happens if a lock dialog is
     * already showing or there is no fragment manager.
     */
    private void showLockDialog(int lock) {
        final FragmentManager manager = getFragmentManager();
        if (null == manager) { return; }

        final String tag = LockDialogFragment.class.getName();
        if (null != manager.findFragmentByTag(tag)) { return; }

        LockDialogFragment dialogFragment = new LockDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("attribute_level", User.getInt("attribute_level"));
        bundle.putInt("unlock_level", lock);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, tag);
    }

    /**
     * Shows the upgrade prompt unless one with the same tag is already attached.
     */
    private void showInductionPremiumDialog() {
        final FragmentManager manager = getFragmentManager();
        if (null == manager) { return; }

        final String tag = InductionPremiumDialogFragment.class.getName();
        if (null != manager.findFragmentByTag(tag)) { return; }

        InductionPremiumDialogFragment dialogFragment = new InductionPremiumDialogFragment();
        dialogFragment.show(manager, tag);
    }

    @Override
    public void onChange(
            @Nullable final String key,
            @Nullable final int    index,
            @Nullable final int    rangeIndex,
            @Nullable final String lowKey,
            @Nullable final String highKey,
            @Nullable final String lowValue,
            @Nullable final String highValue
    ) {
        // currentPosition was set by the click that opened the range dialog, so it points at a
        // Range row. lowValue and highValue must parse as integers.
        Range filter = (Range)adapter.get(currentPosition);
        int lowV = Integer.parseInt(lowValue);
        int highK = Integer.parseInt(highValue);

        // The pair is put in order, so a reversed choice is swapped. For example, lowValue "180"
        // and highValue "160" give lowV 180 and highK 160. The row then takes highKey and
        // rangeIndex as its low end, and storage gets min 160 and max 180.
        filter.getRangeData().setLowValue(lowV < highK ? lowKey : highKey);
        filter.getRangeData().setHighValue(lowV < highK ? highKey : lowKey);
        filter.getRangeData().setLowIndex(lowV < highK ? index : rangeIndex);
        filter.getRangeData().setHighIndex(lowV < highK ? rangeIndex : index);

        adapter.notifyItemChanged(currentPosition);
        // The stored keys follow filter_max_<key> and filter_min_<key>, the same names
        // getRangeData and getSettings read.
        User.setInt(String.format("filter_max_%s", key), Math.max(lowV, highK));
        User.setInt(String.format("filter_min_%s", key), Math.min(lowV, highK));
    }

    @Override
    public void onChange(@Nullable final String key, @Nullable final int[] list) {
        // The chosen values replace the row's data. They are stored under filter_<key> as a Kotlin
        // list, the form User.INSTANCE.setIntArray takes.
        MultiSelect filter = (MultiSelect)adapter.get(currentPosition);
        filter.setData(list);
        adapter.notifyItemChanged(currentPosition);
        User.INSTANCE.setIntArray(String.format("filter_%s", key), kotlin.collections.ArraysKt.toList(list));
    }

    @Override
    public void onChange(@Nullable final String key, @Nullable final int value) {
        // value is an index into filter_sort_values, and the value at that index is what gets
        // stored. For example, index 1 stores values[1]. An index outside the array throws.
        int[] values = getResources().getIntArray(R.array.filter_sort_values);
        Select filter = (Select)adapter.get(currentPosition);
        filter.setData(values[value]);
        adapter.notifyItemChanged(currentPosition);
        User.setInt(String.format("filter_%s", key), values[value]);

        // Only this single-select callback tells the parent right away. Other changes reach the
        // server when the tab is left.
        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            OnFilterSettingChangeListener listener = (OnFilterSettingChangeListener)getParentFragment();
            listener.onChange();
        }
    }

    /**
     * Implemented by a parent fragment that must react as soon as the sort choice changes.
     */
    public interface OnFilterSettingChangeListener {
        void onChange();
    }

    /**
     * Shows a loading toast and posts the auth key and the settings JSON text to the filter/update
     * endpoint. On response it shows a completion toast only if the fragment still has an
     * activity, then notifies a parent that implements OnTabContentChangeListener.
     */
    private void save() {
        FragmentActivity activity = getActivity();
        if (null == activity) { return; }

        Toast.makeText(
                activity,
                R.string.loading,
                Toast.LENGTH_SHORT
        ).show();

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("setting", getSettings().toString());

        getLoader().load(
                Config.APPLICATION_URL + "filter/update",
                parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public void onResponse(ResponseData response) {
                        // The activity is fetched again because the fragment may have been
                        // detached while the request was running.
                        final FragmentActivity activity = FilterFragment.this.getActivity();
                        if (null != activity) {
                            Toast.makeText(
                                    activity,
                                    R.string.complete,
                                    Toast.LENGTH_SHORT
                            ).show();
                        }

                        if (FilterFragment.this.getParentFragment() instanceof OnTabContentChangeListener) {
                            OnTabContentChangeListener listener = (OnTabContentChangeListener)FilterFragment.this.getParentFragment();
                            listener.onChange();
                        }
                    }
                }
        );
    }

    /**
     * Builds the upload payload from User storage, not from the adapter rows. Booleans are sent as
     * 1 or 0. The same level and Premium gates used for the rows force gated flags to 0, and
     * without Premium the sort is sent as 0. If put throws, the error is printed and the partly
     * filled object is still returned.
     */
    private JSONObject getSettings() {
        JSONObject settings = new JSONObject();
        final int attributeLevel = User.getInt("attribute_level", 0);

        try {
            settings.put("filter_enable", User.getBoolean("filter_enable") ? 1 : 0);
            settings.put("filter_enable_age", User.getBoolean("filter_enable_age") ? 1 : 0);
            settings.put("filter_min_age", User.getInt("filter_min_age"));
            settings.put("filter_max_age", User.getInt("filter_max_age"));
            settings.put("filter_enable_height", User.getBoolean("filter_enable_height") ? 1 : 0);
            settings.put("filter_min_height", User.getInt("filter_min_height"));
            settings.put("filter_max_height", User.getInt("filter_max_height"));
            settings.put("filter_enable_weight", User.getBoolean("filter_enable_weight") ? 1 : 0);
            settings.put("filter_min_weight", User.getInt("filter_min_weight"));
            settings.put("filter_max_weight", User.getInt("filter_max_weight"));
            settings.put("filter_enable_level", 30 <= attributeLevel && User.getBoolean("filter_enable_level") ? 1 : 0);
            settings.put("filter_min_level", User.getInt("filter_min_level"));
            settings.put("filter_max_level", User.getInt("filter_max_level"));
            settings.put("filter_enable_country", User.getBoolean("filter_enable_country") ? 1 : 0);
            settings.put("filter_enable_language", User.getBoolean("filter_enable_language") ? 1 : 0);
            settings.put("filter_enable_not_foot_print", Premium.isEnabled() && User.getBoolean("filter_enable_not_foot_print") ? 1 : 0);
            settings.put("filter_enable_wanted", User.getBoolean("filter_enable_wanted") ? 1 : 0);
            settings.put("filter_wanted", User.getArray("filter_wanted"));
            settings.put("filter_enable_race", User.getBoolean("filter_enable_race") ? 1 : 0);
            settings.put("filter_race", User.getArray("filter_race"));
            settings.put("filter_enable_monster_type", 1 <= attributeLevel && User.getBoolean("filter_enable_monster_type") ? 1 : 0);
            settings.put("filter_monster_type", User.getArray("filter_monster_type"));
            settings.put("filter_enable_other_monster_type", 2 <= attributeLevel && User.getBoolean("filter_enable_other_monster_type") ? 1 : 0);
            settings.put("filter_other_monster_type", User.getArray("filter_other_monster_type"));
            settings.put("filter_enable_position", User.getBoolean("filter_enable_position") ? 1 : 0);
            settings.put("filter_position", User.getArray("filter_position"));
            settings.put("filter_enable_sort", Premium.isEnabled() && User.getBoolean("filter_enable_sort") ? 1 : 0);
            settings.put("filter_sort", Premium.isEnabled() ? User.getInt("filter_sort") : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return settings;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        super.onTabUnselected(tab);

        JSONObject settings = getSettings();
        // A save happens only when Diff.compare finds a difference from the snapshot. The snapshot
        // then moves to the new settings, so switching tabs again without edits sends nothing.
        if (!Diff.compare(settings)) {
            save();
            Diff.setSource(settings);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        // Tapping the selected tab again scrolls back to the first row.
        recyclerView.smoothScrollToPosition(0);
    }

}
