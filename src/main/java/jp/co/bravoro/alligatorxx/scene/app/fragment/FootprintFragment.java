/*
 * Hosts the two footprint lists as tabs, follower first and follow second, under a toolbar whose
 * back arrow finishes the activity. Child lists report their totals through onUpdate, which
 * rewrites the matching tab's label to include the count. Reselecting a tab expands the app bar
 * again.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;

public class FootprintFragment extends BranchFragment implements OnUpdateTabListener, TabLayout.OnTabSelectedListener {
    /**
     * These are static, so every instance shares them, and both stay -1 until createTabConfigs has
     * run.
     */
    public static int TAB_FOLLOW = -1;
    public static int TAB_FOLLOWER = -1;

    private boolean isHideToolBar = false;

    @Override
    protected List<TabConfig> createTabConfigs() {
        List<TabConfig> tabs = new ArrayList<>();
        tabs.add(new TabConfig("footprint_follower",
                R.id.tab_follower, -1, R.string.foot_print_follower, "",
                FootprintFollowerFragment.class.getName()));
        // Each index is read right after its add, so it equals that tab's position: 0 for follower
        // here and 1 for follow below.
        TAB_FOLLOWER = tabs.size() - 1;

        tabs.add(new TabConfig("footprint_follow",
                R.id.tab_follow, -1, R.string.foot_print_follow, "",
                FootprintFollowFragment.class.getName()));
        TAB_FOLLOW = tabs.size() - 1;

        return tabs;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so this fragment must be created with an
        // arguments bundle; a missing key gives false.
        isHideToolBar = getArguments().getBoolean("isHideToolBar", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.footprint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbar().setSubtitle(R.string.title_footprint);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        // The back arrow closes the whole hosting activity, and does nothing if the fragment is no
        // longer attached.
        getToolbar().setNavigationOnClickListener(view1 -> {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.finish();
        });
    }

    @Override
    public void onUpdate(int position, int total) {
        View view = getView();
        if (view == null) return;

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) return;

        int labelId;
        // Any position other than the follower tab gets the follow label; for example, position 0
        // with a total of 12 becomes the follower label followed by " ( 12 )".
        if (position == FootprintFragment.TAB_FOLLOWER) {
            labelId = R.string.foot_print_follower;
        } else {
            labelId = R.string.foot_print_follow;
        }

        String label = getString(labelId);
        String format = String.format(Locale.getDefault(), "%s ( %d )", label, total);
        tab.setText(format);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        View view = getView();
        if (view == null) return;

        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar_layout);
        // Expands the app bar with animation whenever the current tab is tapped again, bringing
        // the toolbar back if it was collapsed.
        appBarLayout.setExpanded(true, true);
    }

    protected boolean isHideToolBar() {
        return isHideToolBar;
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }
}
