/*
 * Shows the breeding filter settings: a master on/off toggle, a keyword field and a sort choice.
 * Each change is saved straight into User preferences under "breeding_filter_" keys, and the
 * parent fragment is notified if it implements OnFilterSettingChangeListener. FilterAdapter draws
 * the three Filter rows and calls back here for toggles, text edits and row clicks. A Select row
 * opens a SelectDialogFragment whose choice comes back through onChange(key, which). The keyword
 * toggle stays locked below attribute level 10, and a LockDialogFragment shows the unlock level.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.RecyclerViewScrollListener;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.dialog.LockDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.SelectDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafFragment;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FilterAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter;

public class BreedingFilterFragment extends LeafFragment implements FilterAdapter.OnCheckedChangeListener, SelectDialogFragment.OnSingleSelectChangeListener, FilterAdapter.OnTextChangeListener, Filter.OnDisplayListener {
    RecyclerView recyclerView;
    FilterAdapter adapter;
    LinearLayoutManager layoutManager;
    Filter[] filters;
    /**
     * The row index of the last clicked item. onChange(key, which) uses it to find the Select row
     * that opened the dialog, so it is kept across instance-state saves.
     */
    int currentPosition;

    @Override
    protected int getTabText() {
        // The tab label reflects the master switch, showing the "enabled" text while filtering is
        // on.
        return User.getBoolean("breeding_filter_enable") ? R.string.filter_enable : R.string.filter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the row index lets a dialog answer that arrives after the fragment is recreated
        // update the same row.
        outState.putInt("current_position", currentPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();
        if (activity == null) return;

        Resources resources = activity.getResources();

        if (savedInstanceState != null) {
            // The saved index is restored only when state exists. Otherwise the field keeps its
            // current value.
            currentPosition = savedInstanceState.getInt("current_position", currentPosition);
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The list has a fixed size, so load-more does nothing. Only the scroll offset is
        // forwarded to this fragment's onScroll.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onScroll(int slideOffset) {
                BreedingFilterFragment.this.onScroll(slideOffset);
            }
        });

        int attributeLevel = User.getInt("attribute_level");
        // The rows come in a fixed order: 0 is the master toggle, 1 is keyword, 2 is sort. Each
        // key is also part of its preference names, for example "sort" uses
        // "breeding_filter_enable_sort" and "breeding_filter_sort". Below level 10, keyword starts
        // disabled whatever was saved, and sort defaults to 0.
        filters = new Filter[]{
                new Filter.Toggle("filter"
                        , R.string.filter_setting_enable_filtering_label
                        , User.getBoolean("breeding_filter_enable")
                        , this)

                , new Filter.EditText("keyword"
                , R.string.filter_setting_enable_keyword_label
                , attributeLevel >= 10 ? User.getBoolean("breeding_filter_enable_keyword") : false
                , User.getString("breeding_filter_keyword")
                , this)

                , new Filter.Select("sort"
                , R.string.sort_label
                , User.getBoolean("breeding_filter_enable_sort")
                , User.getInt("breeding_filter_sort", 0)
                , resources.getStringArray(R.array.list_filter_sort_labels)
                , resources.getIntArray(R.array.list_filter_sort_values)
                , this)
        };

        adapter = new FilterAdapter(activity, filters);
        adapter.setOnCheckedChangeListener(this);
        adapter.setOnTextChangeListener(this);
        adapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, Filter data) {
                // The position is recorded for every clicked row, before the row type is checked.
                currentPosition = position;
                if (data instanceof Filter.Select) {
                    String tag = SelectDialogFragment.class.getName();
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager == null) return;

                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    // If a select dialog with this tag already exists, a second one is not opened,
                    // so fast repeated taps show only one.
                    if (fragment != null) return;

                    DialogFragment dialogFragment = new SelectDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key", data.getKey());
                    // The dialog gets the row key, the current value, and the parallel label and
                    // value arrays.
                    bundle.putInt("data", ((Filter.Select) data).getData());
                    bundle.putStringArray("labels", ((Filter.Select) data).getLabels());
                    bundle.putIntArray("values", ((Filter.Select) data).getValues());
                    dialogFragment.setArguments(bundle);
                    // Registers this fragment as the dialog's target fragment, so the dialog can
                    // reach it after it opens.
                    dialogFragment.setTargetFragment(BreedingFilterFragment.this, 0);
                    dialogFragment.show(fragmentManager, tag);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Only the first row gets a 32-pixel top gap. Every other row gets no offset.
                if (layoutParams.getViewLayoutPosition() == 0) {
                    outRect.set(0, 32, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void onDisplay(String key, boolean data, View adapterView) {
        // Each row that reports through onDisplay is drawn at full opacity while the master filter
        // is on, and at 0.2 while it is off.
        adapterView.setAlpha(User.getBoolean("breeding_filter_enable") ? 1f : 0.2f);
    }

    @Override
    public void onCheckedChange(RecyclerView recyclerView, View adapterView, int position, Filter data, boolean isChecked) {
        String key = data.getKey();
        // The in-memory flag is set first. A locked row reverts it just below.
        data.setEnable(isChecked);

        // The master toggle refreshes the whole list so that every row re-applies its opacity
        // through onDisplay.
        if (key.equals("filter")) {
            User.setBoolean("breeding_filter_enable", isChecked);
            adapter.notifyDataSetChanged();
        } else {
            // The required level is 0 for every key except keyword, which needs 10. For example,
            // at level 7, turning keyword on reverts the row, opens the lock dialog with
            // unlock_level 10, and saves false.
            int targetLevel = 0;
            if (data.getKey().equals("keyword")) {
                targetLevel = 10;
            }

            if (isChecked && User.getInt("attribute_level") < targetLevel) {
                data.setEnable(false);
                adapter.notifyItemChanged(position);
                showLockDialog(targetLevel);
                isChecked = false;
            }

            // Saves under a key such as "breeding_filter_enable_keyword" or
            // "breeding_filter_enable_sort".
            User.setBoolean(String.format("breeding_filter_enable_%s", key), isChecked);
        }

        // The parent is notified for every toggle, including one reverted by the level check.
        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            ((OnFilterSettingChangeListener) getParentFragment()).onChange();
        }
    }

    @Override
    public void onChange(String key, int which) {
        // "which" is an index into the sort value array, so choosing entry 1 stores values[1]. The
        // cast on the next line relies on currentPosition still pointing at the Select row that
        // opened the dialog.
        int data = getResources().getIntArray(R.array.list_filter_sort_values)[which];
        Filter filter = adapter.get(currentPosition);
        ((Filter.Select) filter).setData(data);
        adapter.notifyItemChanged(currentPosition);
        // Saved as "breeding_filter_sort", which is the same preference the sort row reads when it
        // is built.
        User.setInt(String.format("breeding_filter_%s", key), data);

        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            ((OnFilterSettingChangeListener) getParentFragment()).onChange();
        }
    }

    @Override
    public void onTextChange(RecyclerView recyclerView, View adapterView, int position, Filter data, String text) {
        String key = data.getKey();
        // Text that matches the stored value returns early, so repeated identical text neither
        // writes nor notifies the parent.
        if (User.getString(String.format("breeding_filter_%s", key)).equals(text)) return;

        User.setString(String.format("breeding_filter_%s", key), text);

        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            ((OnFilterSettingChangeListener) getParentFragment()).onChange();
        }
    }

    /**
     * Passes the current and required levels to the lock dialog. The tag check allows only one
     * lock dialog at a time.
     */
    private void showLockDialog(int level) {
        String tag = LockDialogFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) return;

        LockDialogFragment dialogFragment = new LockDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("attribute_level", User.getInt("attribute_level"));
        bundle.putInt("unlock_level", level);
        dialogFragment.setArguments(bundle);

        dialogFragment.show(fragmentManager, tag);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);

        // Reselecting this tab scrolls the list back to the top.
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * A parent fragment implements this to react after any filter setting has been saved.
     */
    public interface OnFilterSettingChangeListener {
        void onChange();
    }
}
