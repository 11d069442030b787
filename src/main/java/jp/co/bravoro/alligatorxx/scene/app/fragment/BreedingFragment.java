/*
 * Hosts the breeding tabs: follow and follower lists, chosen by the public_breeding argument, plus
 * a filter tab that is always added last. createTabConfigs records each tab's index, and the child
 * list fragments read those indexes to call onUpdate with their counts after each load. A filter
 * change reaches onChange, and updateTab then relabels the filter tab only when the enabled state
 * differs from the snapshot taken when the tabs were built. Reselecting a tab expands the app bar.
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
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;

public class BreedingFragment extends BranchFragment implements BreedingFilterFragment.OnFilterSettingChangeListener, OnUpdateTabListener, TabLayout.OnTabSelectedListener {
  /**
   * These indexes are package-visible so the child fragments can read them, and -1 means that tab
   * was not built.
   */
  int tabFollow   = -1;
  int tabFollower = -1;
  private int tabFilter   = -1;

  @Override
  protected List<TabConfig> createTabConfigs() {
    final Bundle arguments = getArguments();
    // A missing arguments bundle is treated as fatal here.
    if (arguments == null) throw new RuntimeException("null returned from getArguments()");

    // The default of 2 builds both list tabs, 0 builds only follow and 1 builds only follower;
    // e.g. with 0, follow is index 0, tabFollower stays -1 and filter is index 1.
    final int publicBreeding = arguments.getInt("public_breeding", 2);

    final List<TabConfig> tabs = new ArrayList<>();
    if (publicBreeding != 1) {
      // Passing the arguments through lets the child see public_key for its request and label.
      tabs.add(new TabConfig("breeding_follow", R.id.tab_follow, -1, R.string.breeding_follow, "", BreedingFollowFragment.class.getName(), getArguments()));
      // The index is taken right after the add, so it is the position of the tab just added.
      tabFollow = tabs.size() - 1;
    }
    if (publicBreeding != 0) {
      tabs.add(new TabConfig("breeding_follower", R.id.tab_follower, -1, R.string.breeding_follower, "", BreedingFollowerFragment.class.getName(), getArguments()));
      tabFollower = tabs.size() - 1;
    }

    final TabConfig tabConfig;
    // The filter tab's label shows whether the filter was enabled when the tabs were built.
    if (User.getBoolean("breeding_filter_enable")) {
      tabConfig = new TabConfig("breeding_filter", R.id.tab_filter, -1, R.string.filter_enable, "", BreedingFilterFragment.class.getName());
    }
    else {
      tabConfig = new TabConfig("breeding_filter", R.id.tab_filter, -1, R.string.filter, "", BreedingFilterFragment.class.getName());
    }
    tabs.add(tabConfig);
    tabFilter = tabs.size() - 1;
    // This snapshot is what updateTab compares against.
    isFilterEnabled = User.getBoolean("breeding_filter_enable");

    return tabs;
  }

  @Override
  public View onCreateView(
    @NonNull final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.breeding, container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getToolbar().setSubtitle(R.string.title_breeding);

    getToolbar().setNavigationIcon(R.drawable.go_back);

    // The back icon finishes the whole hosting activity instead of popping this fragment.
    getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        final Activity activity = getActivity();
        if (activity == null) return;

        activity.finish();
      }
    });
  }

  @Override
  protected boolean isReceiveBroadcast() {
    return true;
  }

  @Override
  public void onTabSelected(final TabLayout.Tab tab) {
  }

  @Override
  public void onTabUnselected(final TabLayout.Tab tab) {

  }

  /**
   * 絞り込み（設定変更）
   */
  @Override
  public void onChange() {
    // Filter setting changes only affect the filter tab's label here.
    updateTab();
  }

  /**
   * 絞り込み（タブ表示の更新）
   */
  private boolean isFilterEnabled;

  private void updateTab() {
    final View view = getView();
    if (view == null) return;

    // Nothing happens when the state has not changed, so repeated onChange calls leave the label
    // alone.
    if (isFilterEnabled == User.getBoolean("breeding_filter_enable")) return;

    final TabLayout tabLayout = view.findViewById(R.id.tab_layout);
    final TabLayout.Tab tab = tabLayout.getTabAt(tabFilter);

    if (User.getBoolean("breeding_filter_enable")) {
      // The stored config text changes too, so anything that reads the tab configs later sees the
      // new label.
      getTabConfigs().get(tabFilter).setText(R.string.filter_enable);
    }
    else {
      getTabConfigs().get(tabFilter).setText(R.string.filter);
    }

    // The config is updated even when the tab view is not found.
    if (tab != null) {
      tab.setText(getTabConfigs().get(tabFilter).getText());
    }

    // The snapshot is updated last, so the next onChange compares against the label now shown.
    isFilterEnabled = User.getBoolean("breeding_filter_enable");
  }

  /**
   * タブの件数の更新
   */
  @Override
  public void onUpdate(final int position, final int count) {
    final View view = getView();
    if (view == null) return;

    final TabLayout tabLayout = view.findViewById(R.id.tab_layout);
    final TabLayout.Tab tab = tabLayout.getTabAt(position);
    // A -1 index from an absent tab finds no Tab, so the method returns here.
    if (tab == null) return;

    final Bundle arguments = getArguments();
    if (arguments == null) return;

    final int publicBreeding = arguments.getInt("public_breeding", 2);

    // Each branch repeats the public_breeding check used when that tab was built, so only tabs
    // that exist are relabelled.
    if (position == tabFollower && publicBreeding != 0) {
      tab.setText(String.format(Locale.getDefault(), "%s ( %d )", getString(R.string.breeding_follower), count));
    }
    else if (position == tabFollow && publicBreeding != 1) {
      if (arguments.containsKey("public_key")) {
        tab.setText(String.format(Locale.getDefault(), "%s ( %d )", getString(R.string.breeding_follow), count));
      }
      else {
        // When there is no public_key the label also shows the slot limit, e.g. count 3 and a
        // max_breeding_slot of 5 give "label ( 3 / 5 )".
        tab.setText(String.format(Locale.getDefault(), "%s ( %d / %d )", getString(R.string.breeding_follow), count, User.getInt("max_breeding_slot")));
      }
    }
  }

  /**
   * タブ（再選択）
   */
  @Override
  public void onTabReselected(@NonNull final TabLayout.Tab tab) {
    final View view = getView();
    if (view == null) return;

    final AppBarLayout appBarLayout = view.findViewById(R.id.app_bar_layout);
    // Reselecting a tab expands the app bar with animation so the toolbar and tabs come back into
    // view.
    appBarLayout.setExpanded(true, true);
  }
}
