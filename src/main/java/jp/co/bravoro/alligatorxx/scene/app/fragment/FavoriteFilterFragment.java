/*
 * Shows the favorite-list filter settings as a RecyclerView of three rows: a master filter switch,
 * a keyword row and a sort selector. Each row starts from values stored in User. Every change is
 * written straight back to User, the master switch under favorite_filter_enable and the other rows
 * under keys built from the row key. The change is then reported to the parent fragment when it
 * implements OnFilterSettingChangeListener. Sort choices go through SelectDialogFragment, which
 * answers in onChange using the row index kept in currentPosition. Enabling the keyword row needs
 * attribute level 10; a lower level turns it back off and shows LockDialogFragment.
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
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.dialog.LockDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.SelectDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafFragment;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FilterAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter;

public class FavoriteFilterFragment extends LeafFragment implements FilterAdapter.OnCheckedChangeListener, SelectDialogFragment.OnSingleSelectChangeListener, FilterAdapter.OnTextChangeListener, Filter.OnDisplayListener {
    /**
     * Implemented by a parent fragment that wants a call whenever a stored filter setting changes
     * here.
     */
    public interface OnFilterSettingChangeListener {
        void onChange();
    }

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    FilterAdapter adapter;
    /**
     * Built once in onViewCreated and handed to the adapter, so row positions follow this order.
     */
    Filter[] filters;
    /**
     * Index of the last tapped row, saved across recreation so a reply from SelectDialogFragment
     * still updates the right row.
     */
    int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_position", currentPosition);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Resources res = activity.getResources();

        if (savedInstanceState != null) {
            // After recreation the saved index replaces the field default of 0.
            currentPosition = savedInstanceState.getInt("current_position", currentPosition);
        }

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Read here so the keyword switch cannot start enabled below level 10, even if true is
        // stored.
        int attributeLevel = User.getInt("attribute_level");

        filters = new Filter[] {
                new Filter.Toggle("filter", R.string.filter_setting_enable_filtering_label, User.getBoolean("favorite_filter_enable"), this),
                new Filter.EditText("keyword", R.string.filter_setting_enable_keyword_label, attributeLevel >= 10 ? User.getBoolean("favorite_filter_enable_keyword") : false, User.getString("favorite_filter_keyword"), this),
                new Filter.Select("sort", R.string.sort_label, User.getBoolean("favorite_filter_enable_sort"), User.getInt("favorite_filter_sort", 0), res.getStringArray(R.array.list_filter_sort_labels), res.getIntArray(R.array.list_filter_sort_values), this),
        };

        adapter = new FilterAdapter(activity, filters);
        adapter.setOnCheckedChangeListener(this);
        adapter.setOnTextChangeListener(this);
        adapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, Filter filter) {
                currentPosition = position;

                // Only Select rows open a dialog; taps on the other rows just record the position.
                if (filter instanceof Filter.Select) {
                    String tag = SelectDialogFragment.class.getName();
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager == null) {
                        return;
                    }
                    // A dialog already showing under this tag blocks a second one from rapid taps.
                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    if (fragment != null) {
                        return;
                    }
                    DialogFragment dialogFragment = new SelectDialogFragment();

                    // The dialog gets the row key, the current value and both arrays, and this
                    // fragment as target so its choice returns through onChange.
                    Bundle arguments = new Bundle();
                    arguments.putString("key", filter.getKey());
                    arguments.putInt("data", ((Filter.Select)filter).getData());
                    arguments.putStringArray("labels", ((Filter.Select)filter).getLabels());
                    arguments.putIntArray("values", ((Filter.Select)filter).getValues());

                    dialogFragment.setArguments(arguments);
                    dialogFragment.setTargetFragment(FavoriteFilterFragment.this, 0);
                    dialogFragment.show(fragmentManager, tag);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                // The first row gets a 32-pixel top offset and every other row none.
                if (position == 0) {
                    outRect.set(0, 32 ,0 ,0);
                } else {
                    outRect.set(0, 0 ,0 ,0);
                }
            }
        });

    }

    @Override
    protected int getTabText() {
        // The tab label follows the master switch: filter_enable when on, filter otherwise.
        return User.getBoolean("favorite_filter_enable") ? R.string.filter_enable : R.string.filter;
    }

    @Override
    public void onDisplay(String key, boolean isEnable, View view) {
        // Every row is drawn at 20% opacity while the master switch is off.
        view.setAlpha(User.getBoolean("favorite_filter_enable") ? 1f : 0.2f);
    }

    @Override
    public void onCheckedChange(RecyclerView recyclerView, View view, int position, Filter filter, boolean isChecked) {
        String key = filter.getKey();
        filter.setEnable(isChecked);

        // The master switch refreshes every row because its state sets each row's alpha in
        // onDisplay.
        if (key.equals("filter")) {
            User.setBoolean("favorite_filter_enable", isChecked);
            // 画面に反映
            adapter.notifyDataSetChanged();

        } else {
            // lv is the attribute level needed to enable the row: 10 for keyword and 0 otherwise,
            // so only the keyword switch can be refused.
            int lv = 0;
            if (filter.getKey().equals("keyword")) {
                lv = 10;
            }
            if (isChecked) {
                int attributeLevel = User.getInt("attribute_level");
                // Example: at level 5, turning keyword on gives 5 < 10. The row is switched back
                // off and redrawn, false is stored, and the lock dialog gets 5 and 10.
                if (attributeLevel < lv) {
                    // 許可しない
                    filter.setEnable(false);
                    adapter.notifyItemChanged(position);
                    isChecked = false;

                    showLockDialog(lv);
                }
            }
            // Writes favorite_filter_enable_keyword or favorite_filter_enable_sort, the flags
            // FavoriteFollowFragment checks when building its request.
            User.setBoolean(String.format("favorite_filter_enable_%s", key), isChecked);
        }

        // The parent is told even when a keyword change was refused.
        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            ((OnFilterSettingChangeListener)getParentFragment()).onChange();
        }
    }

    @Override
    public void onChange(String key, int data) {
        // data is an index into the sort values; choosing index 1 shows and stores values[1].
        int[] values = getResources().getIntArray(R.array.list_filter_sort_values);

        ((Filter.Select)adapter.get(currentPosition)).setData(values[data]);
        adapter.notifyItemChanged(currentPosition);

        // For the sort row this writes favorite_filter_sort, which the follow list sends as
        // "sort".
        User.setInt(String.format("favorite_filter_%s", key), values[data]);

        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            ((OnFilterSettingChangeListener)getParentFragment()).onChange();
        }
    }

    @Override
    public void onTextChange(RecyclerView recyclerView, View view, int position, Filter filter, String text) {
        String key = filter.getKey();
        // Text equal to the stored value is neither stored again nor reported to the parent.
        if (User.getString(String.format("favorite_filter_%s", key)).equals(text)) {
            return;
        }
        User.setString(String.format("favorite_filter_%s", key), text);
        if (getParentFragment() instanceof OnFilterSettingChangeListener) {
            ((OnFilterSettingChangeListener)getParentFragment()).onChange();
        }
    }

    /**
     * アカウントレベル不足のダイアログの表示
     *
     * @param unlockLevel 表示するダイアログのレベル領域
     */
    private void showLockDialog(int unlockLevel) {
        // As with the select dialog, at most one lock dialog shows under this tag.
        String tag = LockDialogFragment.class.getName();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        LockDialogFragment dialogFragment = new LockDialogFragment();

        Bundle data = new Bundle();
        // Passes the user's current level and the level that would unlock the row.
        data.putInt("attribute_level", User.getInt("attribute_level"));
        data.putInt("unlock_level", unlockLevel);
        dialogFragment.setArguments(data);

        dialogFragment.show(fragmentManager, tag);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);

        // Reselecting the tab scrolls the settings back to the first row.
        recyclerView.smoothScrollToPosition(0);
    }

}
