/*
 * Hosts the like screen with two tabs, followers then follows, each backed by its own list
 * fragment, under a toolbar whose back icon closes the activity. Child lists report fresh totals
 * through onUpdate, which rewrites the matching tab's text. Reselecting a tab re-expands the app
 * bar.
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

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;

/**
 * いいね
 *
 */
public class LikeFragment
    extends BranchFragment
    implements TabLayout.OnTabSelectedListener, OnUpdateTabListener {

    /**
     * Positions match the order in createTabConfigs, followers at 0 and follows at 1, so
     * reordering that list means changing these values; TAB_FILTER has no entry in that list.
     */
    public static final int TAB_FOLLOWER = 0;
    public static final int TAB_FOLLOW = 1;
    public static final int TAB_FILTER = 2;

    @Override
    protected List<TabConfig> createTabConfigs() {
        return Arrays.asList(
                new TabConfig(
                        "like_follower",
                        R.id.tab_follower,
                        -1,
                        R.string.like_follower,
                        "",
                        LikeFollowerFragment.class.getName()
                ),
                new TabConfig(
                        "like_follow",
                        R.id.tab_follow,
                        -1,
                        R.string.like_follow,
                        "",
                        LikeFollowFragment.class.getName()
                )
        );
    }

    @Override
    protected boolean isReceiveBroadcast() { return true; }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.like, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_like);
        // ToolBar
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is fetched and null-checked on each click because the fragment may
                // already be detached when the click arrives.
                Activity activity = getActivity();

                if (activity == null) {
                    return;
                }

                activity.finish();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab re-expands a collapsed app bar with animation so the toolbar and tabs
        // come back into view; nothing happens once the view is gone.
        View view = getView();

        if (view == null) {
            return;
        }

        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar_layout);
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void onUpdate(int position, int count) {
        // Children can report counts after this view is destroyed, so a missing view ends the
        // update.
        View view = getView();

        if (view == null) {
            return;
        }

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.getTabAt(position);

        if (tab == null) {
            return;
        }

        // Any position other than TAB_FOLLOWER gets the follow label, so position 1 with count 12
        // yields "<follow label> ( 12 )"; a position without a tab already returned at the null
        // check.
        tab.setText(
                String.format(Locale.getDefault(), "%s ( %d )", getString(position == TAB_FOLLOWER ? R.string.like_follower : R.string.like_follow), count)
        );
    }
}
