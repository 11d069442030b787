/*
 * Shows a user's follow and follower lists as pages of a ViewPager, with two toggle buttons and a
 * filter button above them. The public_key and public_breeding intent extras decide whose lists
 * are requested and whether one page or both exist. fetchList stores the list type and the refresh
 * and cache flags in fields. buildRequest reads those fields when ApiLoader asks for parameters,
 * and onResponse uses the same list type to pick the adapter and counter to fill. The loading flag
 * allows one request at a time, and an OK result from the filter screen can trigger a
 * cache-clearing reload.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.adapter.UserList;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.CountFormatter;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.data.ListTotals;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class BreedingActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    /**
     * The follow list is the type reported here; fetchList passes its own type to ApiLoader.load
     * on every load.
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.BREEDING_FOLLOW_LIST;
    }

    RadioGroup radioGroup;
    LayoutInflater layoutInflater;
    BasePullToRefreshListView followList;
    UserList followAdapter;
    TextView followCount;
    BasePullToRefreshListView followerList;
    UserList followerAdapter;
    TextView followerCount;
    View followerView;
    View followView;

    /**
     * Set from the public_key intent extra and sent with every request. A null key also turns on
     * the slot limit in updateCount and the both-tabs default in initViews.
     */
    private String publicKey = null;
    /**
     * 1 shows only the follower tab, 0 only the follow tab and 2 both; initViews derives it from
     * the intent.
     */
    private int breedingMode;
    private ToggleButton followButton;
    private ToggleButton followerButton;
    /**
     * Type of the list most recently requested, read by both buildRequest and onResponse. It
     * cannot change between a request and its response, because fetchList refuses to run while
     * loading is set.
     */
    private ListType listType;
    /**
     * True from fetchList until onResponse; while it is set, further fetchList calls are ignored.
     */
    private boolean loading = false;
    private Button filterButton;
    private ViewPager viewPager;

    private BasePullToRefreshListView getListView(ListType type) {
        return type == ListType.FOLLOWER ? followerList : followList;
    }

    /**
     * Writes the formatted total into the counter of the given list. Only the follow list on a
     * screen with no public key passes the max_breeding_slot setting as a limit; every other case
     * passes -1. For example, a follower count of 12 is formatted with limit -1.
     */
    private void updateCount(ListType type, int count) {
        (type == ListType.FOLLOW ? followCount : followerCount).setText(CountFormatter.formatCount(this,
                count, (type == ListType.FOLLOW && publicKey == null ? Preferences.getIntSetting("max_breeding_slot") : -1)));
    }

    /**
     * Plain load that keeps the server-side cache; only the filter-result path asks for a cache
     * clear.
     */
    private void load(ListType listType, boolean refresh) {
        fetchList(listType, refresh, false);
    }

    private boolean refreshing;
    private boolean clearCache;

    /**
     * Records the request parameters in fields and then starts the load, so buildRequest sees
     * them. A call made while a request is in flight is dropped, not queued.
     */
    final void fetchList(ListType listType, boolean refresh, boolean clearCache) {
        if (loading) return;
        loading = true;
        this.listType = listType;
        refreshing = refresh;
        this.clearCache = clearCache;
        ApiLoader.load(this, listType == ListType.FOLLOWER ? RequestType.BREEDING_FOLLOWER_LIST : RequestType.BREEDING_FOLLOW_LIST);
    }

    private UserList getAdapter(ListType type) {
        return type == ListType.FOLLOWER ? followerAdapter : followAdapter;
    }

    /**
     * The icon shows as disabled only when no filter name is saved and the sort setting is 0; any
     * name or a non-zero sort shows it enabled.
     */
    private void updateFilterIcon() {
        ImageView icon = (ImageView) findViewById(R.id.icon);
        if (Preferences.getString("list_filter_name", "").equals("") &&
            Preferences.getInt("list_filter_sort", 0) == 0) {
            icon.setImageResource(R.drawable.search_disable);
        } else {
            icon.setImageResource(R.drawable.search_enable);
        }
    }

    /**
     * Moves the pager to the page that holds the given list, using the order from getTabTypes; if
     * the mode has no such page, the pager stays where it is.
     */
    final void selectTab(ListType listType) {
        ListType[] tabs = getTabTypes();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == listType) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Page order matches the layouts added in initViews: mode 1 gives only the follower page, mode
     * 0 only the follow page, and any other value both, with follow first.
     */
    final ListType[] getTabTypes() {
        return breedingMode == 1 ? new ListType[]{ListType.FOLLOWER} :
                breedingMode == 0 ? new ListType[]{ListType.FOLLOW} :
                        new ListType[]{ListType.FOLLOW, ListType.FOLLOWER};
    }

    /**
     * Guard each list's first load so that initViews starts it at most once per instance.
     */
    boolean followerLoaded;
    boolean followLoaded;

    @SuppressWarnings("deprecation")
	@Override
    public void initViews() {
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Intent intent = getIntent();
        // public_key is read first because the mode default depends on it. With no public_breeding
        // extra, a null key gives mode 2 (both lists), while a present key leaves the field at its
        // default of 0 (follow only).
        if (intent.hasExtra("public_key")) {
            publicKey = intent.getStringExtra("public_key");
        }
        if (intent.hasExtra("public_breeding")) {
            breedingMode = intent.getIntExtra("public_breeding", 0);
        } else if(publicKey == null) {
            breedingMode = 2;
        }

        radioGroup = (RadioGroup) findViewById(R.id.toggle_button_group);
        radioGroup.setOnCheckedChangeListener(new CheckChangeListener(this));

        List<Integer> layoutResourceIds = new ArrayList<Integer>();

        followButton = (ToggleButton) findViewById(R.id.follow_list_button);
        followerButton = (ToggleButton) findViewById(R.id.follower_list_button);

        // Only enabled buttons get this activity as their click listener; a disabled tab's button
        // is left unchecked.
        if(breedingMode == 1) {
            followButton.setEnabled(false);
            followButton.setChecked(false);
            followerButton.setChecked(true);
            followerButton.setOnClickListener(this);
        } else if(breedingMode == 0) {
            followerButton.setEnabled(false);
            followerButton.setChecked(false);
            followButton.setChecked(true);
            followButton.setOnClickListener(this);
        } else if(breedingMode == 2) {
            followButton.setEnabled(true);
            followButton.setChecked(true);
            followButton.setOnClickListener(this);
            followerButton.setEnabled(true);
            followerButton.setChecked(false);
            followerButton.setOnClickListener(this);
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(new BreedingPageChangeListener(this));

        if(breedingMode == 1) {
            layoutResourceIds.add(R.layout.breeding_follower);
        } else if(breedingMode == 0) {
            layoutResourceIds.add(R.layout.breeding_follow);
        } else if(breedingMode == 2) {
            layoutResourceIds.add(R.layout.breeding_follow);
            layoutResourceIds.add(R.layout.breeding_follower);
        }

        // One page per layout id, in the order added above, which is the order getTabTypes and
        // selectTab assume.
        viewPager.setAdapter(new TabPagerAdapter(this, layoutResourceIds));

        filterButton = (Button) findViewById(R.id.filter_button);
        filterButton.setOnClickListener(this);
        updateFilterIcon();

        // Only the first visible list is loaded here: the follower list in mode 1, otherwise the
        // follow list.
        if (breedingMode == 1) {
            if (!followerLoaded) {
                followerLoaded = true;
                load(ListType.FOLLOWER, true);
            }
        } else {
            if (!followLoaded) {
                followLoaded = true;
                load(ListType.FOLLOW, true);
            }
        }
    }


    @Override
    public void onResponse(ApiResponse response) {
        // Cleared before anything else so that a failed result does not block later fetches. The
        // pull-to-refresh spinner is stopped on the list of the type that was requested.
        loading = false;
        getListView(this.listType).onRefreshComplete();
        JSONObject data = (JSONObject) response.get("response");
        // A result of 1 means success. Any other value, including a missing result that optInt
        // reads as 0, shows the failure dialog and leaves the list unchanged.
        switch (data.optInt("result")) {
            case 1:
                UserList list = getAdapter(this.listType);
                // The total comes from ListTotals for this type, not from the number of items
                // received.
                updateCount(this.listType, ListTotals.get(this.listType).getTotal());
                // A refresh replaces the list's contents; otherwise the new items are appended
                // after the existing ones.
                if (refreshing) {
                    list.clear();
                }
                for (AdItem ad : (List<AdItem>) response.getList()) {
                    list.add(ad);
                }
                break;
            default:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
        }
    }

    @Override
    public RequestParams buildRequest() {
        // Called by ApiLoader during a load. The list type, refresh flag and cache flag are those
        // stored by the last fetchList, while the filter name and sort are read fresh from
        // Preferences, defaulting to empty and 0.
        return new RequestParams().put("type", this.listType)
                .put("public_key", publicKey)
                .put("refresh", refreshing)
                .put("clear_cache", clearCache)
                .put("name", Preferences.getString("list_filter_name", ""))
                .put("sort", Preferences.getInt("list_filter_sort", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 9 is the one onClick uses to open FilterActivity. The icon is refreshed
            // on every OK result, but the list is reloaded, with refresh and cache clear, only
            // when the result reports a change.
            if (requestCode == 9) {
                updateFilterIcon();
                if (data.getBooleanExtra("change", false)) {
                    fetchList(this.listType, true, true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // ToggleButtons are not RadioButtons, so RadioGroup.check only records the id and notifies
        // its listener when the id changes. The loop then sets each child's checked state by hand,
        // so only the tapped button shows as on. Every child of the group is cast to ToggleButton.
        if (view == followButton || view == followerButton) {
            radioGroup.check(view.getId());
            for (int i = 0; i < radioGroup.getChildCount (); i++){
                ToggleButton btn = (ToggleButton)radioGroup.getChildAt(i);
                btn.setChecked(btn.getId() == view.getId());
        	}
        } else if (view == filterButton) {
            ActivityLauncher.startForResult(this, FilterActivity.class, 9);
        }
    }
}
