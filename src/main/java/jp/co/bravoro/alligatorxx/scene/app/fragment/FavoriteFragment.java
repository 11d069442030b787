/*
 * Hosts three tabs in a fixed order: a follow list, a follower list and a filter settings page,
 * each backed by a child fragment class. Building the tab configs records each tab's position in
 * static indexes, which children use when they report counts through onUpdate to relabel their
 * tab. The filter page's change callback runs updateTab, which switches the filter tab label
 * between its enabled and plain text. Reselecting a tab expands the app bar.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;

public class FavoriteFragment extends BranchFragment implements FavoriteFilterFragment.OnFilterSettingChangeListener, OnUpdateTabListener, TabLayout.OnTabSelectedListener {
    /**
     * These are -1 until createTabConfigs runs, then 0, 1 and 2 from the order of adds. Being
     * static, they are shared by every instance and read by the child fragments.
     */
    public static int TAB_FOLLOW = -1;
    public static int TAB_FOLLOWER = -1;
    public static int TAB_FILTER = -1;

    /**
     * Kept so updateTab can change the filter config's text along with the visible tab.
     */
    private List<TabConfig> configs;
    /**
     * Set from the stored flag when the tabs are built. updateTab relabels only when the stored flag differs from this value, then
     * records the new value.
     */
    private boolean isFilterEnabled;

    @Override
    protected List<TabConfig> createTabConfigs() {
        // Each index is set to size() - 1 right after its add, so reordering the adds changes the
        // indexes too.
        configs = new ArrayList<>();
        configs.add(new TabConfig("favorite_follow", R.id.tab_follow, -1, R.string.favorite_follow, "", FavoriteFollowFragment.class.getName()));
        TAB_FOLLOW = configs.size() - 1;
        configs.add(new TabConfig("favorite_follower", R.id.tab_follower, -1, R.string.favorite_follower, "", FavoriteFollowerFragment.class.getName()));
        TAB_FOLLOWER = configs.size() - 1;
        // The flag is read before the filter config is built, so its initial label and
        // isFilterEnabled start in agreement.
        isFilterEnabled = User.getBoolean("favorite_filter_enable");
        configs.add(new TabConfig("favorite_filter", R.id.tab_filter, -1, isFilterEnabled ? R.string.filter_enable : R.string.filter, "", FavoriteFilterFragment.class.getName()));
        TAB_FILTER = configs.size() - 1;

        return configs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_favorite);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // The fragment may have no activity when the click arrives, in which case nothing
                // is finished.
                if (activity == null) return;
                activity.finish();
            }
        });
    }

    @Override
    public void onChange() {
        updateTab();
    }

    private void updateTab() {
        View view = getView();
        if (view == null) return;

        // This returns without work when the stored flag still equals the recorded one, so
        // repeated change callbacks with no flag change leave the label alone.
        if (isFilterEnabled == User.getBoolean("favorite_filter_enable")) return;

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_FILTER);
        // The config text is updated even when the tab itself is missing, so later reads of the
        // config get the new label.
        configs.get(TAB_FILTER).setText(User.getBoolean("favorite_filter_enable") ? R.string.filter_enable : R.string.filter);
        if (tab != null) {
            tab.setText(configs.get(TAB_FILTER).getText());
        }

        isFilterEnabled = User.getBoolean("favorite_filter_enable");
    }

    @Override
    public void onUpdate(int tab, int count) {
        View view = getView();
        if (view == null) return;

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TabLayout.Tab target = tabLayout.getTabAt(tab);
        if (target == null) return;

        // Any index other than TAB_FOLLOWER gets the follow label. For example, tab 1 with count 5
        // gives "<follower label> ( 5 )", formatted in the default locale. A missing view or tab
        // index leaves the labels as they are.
        target.setText(String.format(Locale.getDefault(), "%s ( %d )", getString(tab == TAB_FOLLOWER ? R.string.favorite_follower : R.string.favorite_follow), count));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        View view = getView();
        if (view == null) return;

        AppBarLayout layout = view.findViewById(R.id.app_bar_layout);
        // Expanding with animation brings a collapsed app bar back into view when the current tab
        // is tapped again.
        layout.setExpanded(true, true);
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }
}
