/*
 * Hosts the main screen: a custom action-bar tab bar with five tabs, each backed by a TabFragment
 * stored in the fragment manager under the tab's tag. A tab tap hands a TabClickListener carrying
 * the tab id to the current fragment's confirmTabChange, and selectTab swaps the shown fragment.
 * Key, menu and request-building calls are forwarded to the current fragment. Update responses
 * save settings to Preferences and refresh the badges, and other responses are routed by tag to
 * the matching fragment. On resume after more than five minutes paused, a reload is started;
 * otherwise only the badges are redrawn.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import com.google.android.gcm.GCMRegistrar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.UpdateResponse;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.config.TabDefaults;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.fragment.AuditionFragment;
import jp.co.bravoro.alligatorxx.fragment.FootprintFragment;
import jp.co.bravoro.alligatorxx.fragment.HomeFragment;
import jp.co.bravoro.alligatorxx.fragment.ContentsLocationFragment;
import jp.co.bravoro.alligatorxx.fragment.ContentsMessageFragment;
import jp.co.bravoro.alligatorxx.fragment.TabFragment;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

public class ContentsActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.UPDATE;
    }

    /**
     * Fixed order set in setupTabs: index 0 home, 1 message, 2 location, 3 footprint and 4
     * audition. onResponse relies on these indexes.
     */
    TabInfo[] tabs;
    private TabFragment currentFragment;
    /**
     * -1 until setupTabs chooses a tab or onCreate restores one; after that it is an index into
     * tabs.
     */
    private int selectedIndex = -1;
    /**
     * Badge text views keyed by each tab's badge id. Tabs without a badge use -1, so they share
     * one key and later ones overwrite earlier ones.
     */
    private SparseArray badgeViews;
    private View tabBar;
    /**
     * Starts at construction time, so the first onResume of a fresh instance does not trigger a
     * reload. It is saved and restored across recreation.
     */
    private long pauseTime = System.currentTimeMillis();

    /**
     * Finds the tab whose view id matches; an unknown id leaves the index unchanged, so nothing
     * happens. On a change, the old tab view is deselected, the new one is selected and the
     * matching fragment is shown.
     */
    void selectTab(int id) {
        int previousIndex = this.selectedIndex;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getTabId() == id) {
                this.selectedIndex = i;
                break;
            }
        }
        if (previousIndex != this.selectedIndex) {
            tabBar.findViewById(tabs[previousIndex].getTabId()).setSelected(false);
            tabBar.findViewById(tabs[this.selectedIndex].getTabId()).setSelected(true);
            showFragment();
        }
    }

    /**
     * Badges follow the counts stored in Preferences: a count of 0 or less hides the badge, and a
     * positive count such as 3 shows "3".
     */
    private void updateBadges() {
        int notificationCount = Preferences.getInt("notification_count", 0);
        int messageCount = Preferences.getInt("message_count", 0);
        if (notificationCount > 0) {
            TextView badge = (TextView) badgeViews.get(R.id.notification_count);
            badge.setText(String.valueOf(notificationCount));
            badge.setVisibility(View.VISIBLE);
        } else {
            ((TextView) badgeViews.get(R.id.notification_count)).setVisibility(View.GONE);
        }
        if (messageCount > 0) {
            TextView badge = (TextView) badgeViews.get(R.id.message_count);
            badge.setText(String.valueOf(messageCount));
            badge.setVisibility(View.VISIBLE);
        } else {
            ((TextView) badgeViews.get(R.id.message_count)).setVisibility(View.GONE);
        }
    }

    /**
     * The LayoutHelper started here is released in onDestroy, and the location-feature intent can
     * start or stop it again.
     */
    public void initServices() {
        LayoutHelper.start(this);

        //GCMサービス起動
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);
        // Registration is requested again whenever the stored push_id differs from the id GCM
        // reports for this device.
        if (!Preferences.getString("push_id", "").equals(GCMRegistrar.getRegistrationId(this))) {
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        }
    }

    /**
     * Three actions are handled and any other is ignored. The intent must carry an action, since
     * its action is compared directly.
     */
    protected void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action.equals(getString(R.string.action_update_badge))) {
            updateBadges();
        } else if (action.equals(getString(R.string.action_push_notification))) {
            // Only counts present as extras overwrite the stored ones; the badges are then redrawn
            // from Preferences.
            if (intent.hasExtra("notification_count")) {
                Preferences.putInt("notification_count", intent.getIntExtra("notification_count", 0));
            }
            if (intent.hasExtra("message_count")) {
                Preferences.putInt("message_count", intent.getIntExtra("message_count", 0));
            }
            updateBadges();
        } else if (action.equals(getString(R.string.action_location_feature_change))) {
            // start takes precedence when both extras are present.
            if (intent.hasExtra("start")) {
                LayoutHelper.start(this);
            } else if (intent.hasExtra("stop")) {
                LayoutHelper.stop();
            }
        }
    }

    /**
     * Builds the tab table, inflates the custom tab bar and marks one tab selected. A restored
     * selectedIndex wins; otherwise the tab whose tag matches the default index is chosen. The
     * selected flag stops a second tab from being marked.
     */
    protected void setupTabs(ActionBar actionBar) {
        tabs = new TabInfo[]{
                new TabInfo(this, "home", R.id.notification_count, R.id.tab_home, HomeFragment.class),
                new TabInfo(this, "message", R.id.message_count, R.id.tab_message, ContentsMessageFragment.class),
                new TabInfo(this, "location", -1, R.id.tab_location, ContentsLocationFragment.class),
                new TabInfo(this, "footprint", -1, R.id.tab_footprint, FootprintFragment.class),
                new TabInfo(this, "audition", -1, R.id.tab_audition, AuditionFragment.class)};

        // 未読の通知・メッセージがある場合は、最初のタブを初期表示にする
        if (Preferences.getInt("notification_count", 0) > 0 ||
                Preferences.getInt("message_count", 0) > 0) {
            // Unread items make the home tab, index 0, the default. This changes the shared
            // TabDefaults value, not just this screen's choice.
            TabDefaults.defaultTabIndex = 0;
        }

        tabBar = getLayoutInflater().inflate(R.layout.contents_tab, null);

        badgeViews = new SparseArray();

        boolean selected = false;

        for (int i = 0; i < tabs.length; i++) {
            TabInfo cur = tabs[i];

            View tab = tabBar.findViewById(cur.getTabId());
            tab.setOnClickListener(this);
            if (this.selectedIndex == i && !selected) {
                tab.setSelected(true);
                selected = true;
            } else if (this.selectedIndex == -1 && tabs[TabDefaults.defaultTabIndex].tag.equals(cur.getTag())
                    && !selected) {
                tab.setSelected(true);
                this.selectedIndex = i;
                selected = true;
            }
            // Each tab view's badge child is stored under the tab's badge id, which are the ids
            // updateBadges looks up.
            badgeViews.put(cur.getBadgeId(), (TextView) tab.findViewById(R.id.badge));
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(tabBar);
    }

    /**
     * Update responses are handled here. Every other response is matched by tag to the fragment
     * stored under that tab's tag, and it is dropped if that fragment has never been added.
     */
    @Override
    public void onResponse(ApiResponse response) {
        if (response instanceof UpdateResponse) {
            JSONObject data = (JSONObject) response.get("response");
            switch (data.optInt("result")) {
                case 1:
                    JSONObject settings = data.optJSONObject("data");
                    // On success the data object is saved, and the badges are then redrawn from
                    // Preferences.
                    Preferences.save(settings);
                    updateBadges();
                    break;
                default:
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.request_failure_title)
                            .setMessage(R.string.request_failure_message)
                            .setNeutralButton(R.string.close, null)
                            .show();
            }
        } else if (response.getTag().equals("home")) {
            HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(tabs[0].getTag());
            if (fragment != null) {
                fragment.onResponse(response);
            }
        } else if (response.getTag().equals("message")) {
            ContentsMessageFragment fragment = (ContentsMessageFragment) getSupportFragmentManager().findFragmentByTag(tabs[1].getTag());
            if (fragment != null) {
                fragment.onResponse(response);
            }
        } else if (response.getTag().equals("location")) {
            ContentsLocationFragment fragment = (ContentsLocationFragment) getSupportFragmentManager().findFragmentByTag(tabs[2].getTag());
            if (fragment != null) {
                fragment.onResponse(response);
            }
        } else if (response.getTag().equals("footprint")) {
            FootprintFragment fragment = (FootprintFragment) getSupportFragmentManager().findFragmentByTag(tabs[3].getTag());
            if (fragment != null) {
                fragment.onResponse(response);
            }
        } else if (response.getTag().equals("audition")) {
            AuditionFragment fragment = (AuditionFragment) getSupportFragmentManager().findFragmentByTag(tabs[4].getTag());
            if (fragment != null) {
                fragment.onResponse(response);
            }
        }
    }

    /**
     * Requests made through ApiLoader for this activity take their parameters from the fragment
     * currently shown.
     */
    @Override
    public RequestParams buildRequest() {
        return currentFragment.buildRequest();
    }

    /**
     * Reuses the fragment already stored under the selected tab's tag, or creates one. A detached
     * fragment is reattached; otherwise it is added to the content container under its tag. The
     * previous fragment is detached in the same transaction, so it stays in the manager for a
     * later switch.
     */
    public void showFragment() {
        TabFragment fragment = (TabFragment) getSupportFragmentManager().findFragmentByTag(tabs[this.selectedIndex].getTag());
        if (fragment == null) {
            fragment = TabFragment.newInstance(this, tabs[this.selectedIndex].getFragmentClass().getName());
        }
        if (fragment.isDetached()) {
            getSupportFragmentManager().beginTransaction().detach(currentFragment).attach(fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().detach(currentFragment).add(R.id.content, fragment, tabs[this.selectedIndex].getTag()).commit();
        }
        currentFragment = fragment;
    }

    protected boolean isRootActivity() {
        return true;
    }

    //戻るボタン押下処理

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is intercepted and consumed, showing an exit
        // confirmation. The key press, like every other key, still goes to super and so reaches
        // onKeyDown.
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.finish_application_confirm_message)
                                .setNegativeButton(R.string.no, null)
                                .setPositiveButton(R.string.yes, new ExitConfirmListener(this))
                                .show();
                        return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onClick(View v) {
        // The current fragment decides whether the switch may proceed; the listener carries the
        // tapped tab's view id.
        int id = v.getId();
        currentFragment.confirmTabChange(new TabClickListener(this, id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored before super.onCreate and setupTabs, so setupTabs marks the restored
        // tab and does not fall back to the default.
        if (savedInstanceState != null) {
            this.selectedIndex = savedInstanceState.getInt("selected");
            this.pauseTime = savedInstanceState.getLong("pauseDate");
        }
        super.onCreate(savedInstanceState);
        setupTabs(getSupportActionBar());
        initServices();

        // After recreation the fragment manager may already hold the fragment under its tag. It is
        // added only when it is not already added, so a restored fragment is not added twice.
        currentFragment = (TabFragment) getSupportFragmentManager().findFragmentByTag(tabs[this.selectedIndex].getTag());
        if (currentFragment == null) {
            currentFragment = TabFragment.newInstance(this, tabs[this.selectedIndex].getFragmentClass().getName());
        }
        if (!currentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, currentFragment, tabs[this.selectedIndex].getTag()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With no current fragment, no menu is shown.
        return currentFragment != null ? currentFragment.handleOptionsMenu(menu) : false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LayoutHelper.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first, and the default handling runs only if the fragment does
        // not handle it.
        return currentFragment.handleKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return currentFragment != null ? currentFragment.handleOptionsItem(item) : false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 5 * 60 * 1000 is 300000 ms, or five minutes. For example, a pause of 301000 ms starts a
        // reload through ApiLoader, while a pause of 120000 ms only redraws the badges.
        if (System.currentTimeMillis() - pauseTime > 5 * 60 * 1000) {
            ApiLoader.load(this);
        }else{
            updateBadges();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back at the start of onCreate.
        outState.putInt("selected", this.selectedIndex);
        outState.putLong("pauseDate", pauseTime);
    }

}
