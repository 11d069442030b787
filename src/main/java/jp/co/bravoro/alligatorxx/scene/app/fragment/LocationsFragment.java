/*
 * Hosts six tabs: near, howling, shop list, popular, location setting and filter, in the order
 * createTabConfigs returns them. The index constants and tab positions rely on that order. The
 * starting tab depends on how long ago initialPosition last ran, and the back key becomes an exit
 * confirmation. Every tab selection, plus the tab showing when the view is created, is posted as a
 * TabChangeEvent on the default EventBus. onChange relabels the filter tab when the stored filter
 * flag changes.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.FloatingActionButtonConfig;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.dialog.FinishApplicationConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.event.TabChangeEvent;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;
import jp.co.bravoro.alligatorxx.fragment.OnTabContentChangeListener;
import jp.co.bravoro.alligatorxx.modules.popular.presentation.PopularFragment;
import jp.co.bravoro.alligatorxx.modules.shop.shops.presentation.ShopsFragment;

import org.greenrobot.eventbus.EventBus;

public class LocationsFragment extends BranchFragment implements OnTabContentChangeListener
{
    /**
     * Index of the "location_filter" entry, the sixth config. It must change if the tabs are
     * reordered.
     */
    public static final int TAB_FILTER = 5;

    /**
     * Position of "location_popular", the fourth config.
     */
    private final int TAB_INDEX_POPULAR = 3;

    /**
     * Position of "location_near", the first config.
     */
    private final int TAB_INDEX_NEAR = 0;

    @Override
    protected List<TabConfig> createTabConfigs()
    {
        // Only the howling tab carries floating action button configs: an open button, a filter
        // button and a None config.
        final FloatingActionButtonConfig howlingButton       = new HowlingFragment.OpenHowlingButton();
        final FloatingActionButtonConfig howlingFilterButton = new HowlingFragment.OpenHowlingFilterButton();

        final FloatingActionButtonConfig none = new FloatingActionButtonConfig.None();

        // The filter tab's label is taken from the stored "filter_enable" flag when this list is
        // built. updateTab later swaps it in place.
        return Arrays.asList(
            new TabConfig(
                "location_near",
                R.id.tab_location,
                -1,
                R.string.people_near_me,
                "",
                LocationFragment.class.getName()
            ),

            new TabConfig(
                "location_howling",
                R.id.tab_howling,
                -1,
                R.string.howling,
                "",
                HowlingFragment.class.getName(),

                new FloatingActionButtonConfig[] {
                    howlingButton,
                    howlingFilterButton,

                    none
                }
            ),
            // ショップ一覧タブ
            new TabConfig(
                "location_shop_list",
                R.id.shop_list,
                -1,
                R.string.shop_list_title,
                "",
                ShopsFragment.class.getName()
            ),


            new TabConfig(
                "location_popular",
                R.id.tab_popular,
                -1,
                R.string.popular,
                "",
                PopularFragment.class.getName()
            ),

            new TabConfig(
                "location_setting",
                R.id.tab_location_setting,
                -1,
                R.string.title_location_setting,
                "",
                LocationSettingFragment.class.getName()
            ),

            new TabConfig(
                "location_filter",
                R.id.tab_filter,
                -1,
                User.getBoolean("filter_enable") ? R.string.filter_enable : R.string.filter,
                "",
                FilterFragment.class.getName()
            )
        );
    }

    @Override
    protected int initialPosition()
    {
        final Date now = new Date();

        // Milliseconds elapsed since the timestamp stored under "view_popular_user_time".
        final long time = now.getTime() - User.getLong("view_popular_user_time");

        // 3 × 3600 s × 1000 = 10,800,000 ms, well within int range.
        final int saveTime = (3 * (60 * 60)) * 1000; // millisec = 3時間

        // Example: a stored time 4 h ago gives 14,400,000 ≥ 10,800,000, so the popular tab opens.
        // A stored time 1 h ago gives 3,600,000, so the near tab opens.
        final int result = time >= saveTime ? TAB_INDEX_POPULAR : TAB_INDEX_NEAR;


        // The timestamp is overwritten on every call. The popular tab therefore opens only when
        // three hours have passed since the previous call, not since the popular tab was last
        // seen.
        User.setLong("view_popular_user_time", now.getTime());

        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        // The root view must be focusable and hold focus to receive key events through the
        // listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener((v, keyCode, keyEvent) -> {
            final ContentsFragment contentsFragment = (ContentsFragment)getParentFragment();

            if (contentsFragment == null) return false;

            // While the parent's drawer is open, any key event, not only back, closes the drawer
            // and is consumed.
            if (contentsFragment.isDrawerOpen()) {
                contentsFragment.closeDrawer();

                return true;
            }

            // Back is handled on key up only. The matching key down falls through and returns
            // false.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                DialogUtils.show(getActivity(), FinishApplicationConfirmDialogFragment.class);
                return true;
            }

            return false;
        });

        final TabLayout tabs = getTabLayout();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // The tab position indexes the config list directly, so the tab order must match
                // createTabConfigs.
                TabConfig config = getTabConfigs().get(tab.getPosition());

                EventBus.getDefault().post(new jp.co.bravoro.alligatorxx.event.TabChangeEvent(config));
            }
        });

        // Announces the tab selected at this point, because the listener above only reports
        // selections made after it is attached.
        EventBus.getDefault().post(new jp.co.bravoro.alligatorxx.event.TabChangeEvent(getTabConfigs().get(tabs.getSelectedTabPosition())));
    }


    // フィルターのTabの表示の変更
    @Override
    public void onChange()
    {
        updateTab();
    }

    private void updateTab()
    {
        final TabLayout.Tab tab = getTabLayout().getTabAt(TAB_FILTER);

        final TabConfig config = getTabConfigs().get(TAB_FILTER);
        // The stored config is updated too, so the new label holds wherever the config list is
        // read later.
        config.setText(User.getBoolean("filter_enable") ? R.string.filter_enable : R.string.filter);

        // getTabAt returns null when the layout has no tab at index 5. In that case only the
        // config changes.
        if (tab != null) {
            tab.setText(config.getText());
        }
    }
}
