/*
 * Event screen with a custom tab bar in the action bar. Each tab shows one TabFragment inside the
 * R.id.event container. Tabs are built from the "event" array in Preferences, with a help tab
 * always added last. The initial tab comes from the saved instance state or from the "event_tab"
 * preference. selectedTab and currentFragment carry the shared state between tab clicks, fragment
 * swaps, request building and key handling. Tab clicks go to the current fragment first, and API
 * responses and key events are forwarded to fragments.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.fragment.AppealListFragment;
import jp.co.bravoro.alligatorxx.fragment.HelpFragment;
import jp.co.bravoro.alligatorxx.fragment.LocationFragment;
import jp.co.bravoro.alligatorxx.fragment.MessageFragment;
import jp.co.bravoro.alligatorxx.fragment.PopularityContestFragment;
import jp.co.bravoro.alligatorxx.fragment.TabFragment;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONArray;

public class EventActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Built in setupActionBar. Positions 0 to n-1 follow the stored event array, and position n is
     * the help tab.
     */
    EventTabInfo[] tabs;
    private View tabBar;
    /**
     * An index into tabs, where -1 means nothing is chosen yet. It is restored in onCreate and
     * saved in onSaveInstanceState.
     */
    private int selectedTab = -1;
    private TabFragment currentFragment;

    /**
     * Maps a clicked view id to a tab index. If no tab has that id, or it is the tab already
     * shown, selectedTab is unchanged and nothing happens. Otherwise the tab-bar highlight moves
     * and showTab swaps the fragment.
     */
    void selectTab(int tab_id) {
        final int previousTab = selectedTab;

        for (int i = 0; i < tabs.length; i ++) {
            if (tabs[i].getViewId() == tab_id) {
                selectedTab = i;
                // NOTE: 多重処理を抜けるべき
                break;
            }
        }

        if (previousTab != selectedTab) {
            tabBar.findViewById(tabs[previousTab].getViewId()).setSelected(false);
            tabBar.findViewById(tabs[selectedTab].getViewId()).setSelected(true);
            showTab();
        }
    }

    @Override
    public void initViews() {
        LayoutHelper.setupLayout(this);
    }

    protected void setupActionBar(final ActionBar actionBar)
    {
        JSONArray event = Preferences.getJSONArray("event");

        int event_tab;
        int defaultTabIndex = 0;
        int k = 0;
        // Allocates one slot more than the event entries for the trailing help tab. k counts the
        // filled slots.
        tabs = new EventTabInfo[event.length() + 1];
        for (int i=0; i<event.length(); i++) {
            event_tab = event.optInt(i);

            // Event values 0 to 3 each map to one tab type. The type number equals the event
            // value, and the help tab uses 4.
            switch (event_tab) {
                case 0: {
                    tabs[k] = new EventTabInfo(this, "tag_event_location", R.id.event_tab_location, 0, LocationFragment.class);
                    break;
                }
                case 1: {
                    tabs[k] = new EventTabInfo(this, "tag_event_message", R.id.event_tab_message, 1, MessageFragment.class);
                    break;
                }
                case 2: {
                    tabs[k] = new EventTabInfo(this, "tag_event_appeal_list", R.id.event_tab_appeal_list, 2, AppealListFragment.class);
                    break;
                }
                case 3: {
                    tabs[k] = new EventTabInfo(this, "tag_event_popularity_contest", R.id.event_tab_popularity_contest, 3, PopularityContestFragment.class);
                    break;
                }
            }

            // The tab whose type equals the stored "event_tab" value becomes the default. If
            // several match, the last one wins, and if none match the first tab is used.
            if (tabs[k].getType() == Preferences.getInt("event_tab")) {
                defaultTabIndex = k;
            }
            k++;
        }
        tabs[k] = new EventTabInfo(this, "tag_event_help", R.id.event_tab_help, 4, HelpFragment.class);

        tabBar = getLayoutInflater().inflate(R.layout.event_tab, null);
        // Splits the screen width evenly. For example, a width of 1080 with 5 tabs gives cells of
        // 216.
        int cell_size = (int)Math.floor(DisplayUtils.getScreenWidth(this) / tabs.length);
        boolean is_first = false;
        for (int i = 0; i < tabs.length; i ++) {
            EventTabInfo tab = tabs[i];
            View tabContainer = tabBar.findViewById(tab.getViewId());
            tabContainer.setOnClickListener(this);
            tabContainer.getLayoutParams().width = cell_size;
            // At most one tab is highlighted. A restored selectedTab wins. When selectedTab is
            // still -1, the default tab is highlighted and its index becomes selectedTab, which
            // onCreate then uses.
            if (selectedTab == i && !is_first) {
                tabContainer.setSelected(true);
                is_first = true;
            }
            else if (selectedTab == -1 && tabs[defaultTabIndex].tag.equals(tab.getTag()) && !is_first) {
                tabContainer.setSelected(true);
                is_first = true;
                selectedTab = i;
            }
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(tabBar);
    }

    public void handleResponse(ApiResponse response) {
        // Each tag goes to the fragment registered under the matching tab tag. If that fragment is
        // not found, the response is dropped.
        if (response.getTag().equals("tab_event_location")) {
            LocationFragment fragment = (LocationFragment)getSupportFragmentManager().findFragmentByTag("tag_event_location");
            if (fragment != null) {
                fragment.handleResponse(response);
            }
        }
        else if (response.getTag().equals("tab_event_message")) {
            MessageFragment fragment = (MessageFragment)getSupportFragmentManager().findFragmentByTag("tag_event_message");
            if (fragment != null) {
                fragment.handleResponse(response);
            }
        }
        else if (response.getTag().equals("tab_event_appeal_list")) {
            AppealListFragment fragment = (AppealListFragment)getSupportFragmentManager().findFragmentByTag("tag_event_appeal_list");
            if (fragment != null) {
                fragment.handleResponse(response);
            }
        }
        else if (response.getTag().equals("tab_event_popularity_contest")) {
            PopularityContestFragment fragment = (PopularityContestFragment)getSupportFragmentManager().findFragmentByTag("tag_event_popularity_contest");
            if (fragment != null) {
                fragment.handleResponse(response);
            }
        }
    }

    @Override
    public RequestParams buildRequest()
    {
        // Requests made through this activity carry whatever parameters the visible tab's fragment
        // supplies.
        return currentFragment.getParams();
    }

    public void showTab()
    {
        // Reuses the fragment already registered under the tab's tag, or creates a new one. A
        // detached fragment is reattached, and any other is added under the tag so it can be found
        // later. The old fragment is detached in the same transaction.
        TabFragment fragment = (TabFragment)getSupportFragmentManager().findFragmentByTag(tabs[selectedTab].getTag());
        if (fragment == null)
            fragment = TabFragment.newInstance(this, tabs[selectedTab].getFragmentClass().getName());
        if (fragment.isDetached()) {
            getSupportFragmentManager().beginTransaction()
                    .detach(currentFragment)
                    .attach(fragment)
                    .commit();
        }
        else {
            getSupportFragmentManager().beginTransaction()
                    .detach(currentFragment)
                    .add(R.id.event, fragment, tabs[selectedTab].getTag())
                    .commit();
        }
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The switch decision goes to the visible fragment, with a TabClickCallback carrying the
        // clicked view id.
        currentFragment.requestTabChange(new TabClickCallback(this, id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Restored before setupActionBar runs, so the tab bar highlights the saved tab instead of
        // the preference default.
        if (savedInstanceState != null)
            selectedTab = savedInstanceState.getInt("selected");
        super.onCreate(savedInstanceState);
        setupActionBar(getSupportActionBar());
        // After a recreation the fragment may already be registered under its tag. It is added
        // only when it is not attached yet, so the same fragment is never added twice.
        currentFragment = (TabFragment)getSupportFragmentManager().findFragmentByTag(tabs[selectedTab].getTag());
        if (currentFragment == null)
            currentFragment = TabFragment.newInstance(this, tabs[selectedTab].getFragmentClass().getName());

        if (!currentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.event, currentFragment, tabs[selectedTab].getTag())
                    .commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The visible fragment gets the key first. Returning true consumes it, and anything else
        // falls through to the default handling.
        if (currentFragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the tab index that onCreate reads back under the same key.
        outState.putInt("selected", selectedTab);
    }
}
