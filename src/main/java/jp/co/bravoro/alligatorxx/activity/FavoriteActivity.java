/*
 * Favorites screen with follow and follower tabs in a ViewPager; the follower page is added only
 * when the "payment" preference is true. Requests go through ApiLoader, which calls back
 * buildRequest and onResponse. Callers set the shared fields listType, refresh, clearCache,
 * publicKey and selectedPosition before each load. buildRequest reads those fields back, and
 * onResponse uses them to choose the list and item. A single loading flag drops new requests until
 * onResponse clears it. The filter button opens FilterActivity with request code 9, and a reported
 * change reloads the current list with its cache cleared.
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
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.FavoriteRemoveRequest;
import jp.co.bravoro.alligatorxx.adapter.FavoriteAdapter;
import jp.co.bravoro.alligatorxx.util.CountFormatter;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.favorite.FavoriteCounts;
import jp.co.bravoro.alligatorxx.favorite.FavoriteListRequest;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.model.FavoriteItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

/**
 * お気に入り画面
 *
 */

public class FavoriteActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		// Default request type; each load passes its own type explicitly.
		return RequestType.FAVORITE_LIST;
	}

	/**
	 * Key of the user being removed; buildRequest sends it on every request, so list loads carry
	 * the last removed key or null.
	 */
	private String publicKey;
	/**
	 * Set before each load and cleared at the start of onResponse; while it is set, loads and
	 * removals are dropped rather than queued.
	 */
	private boolean loading;
	private FavoriteTab listType;
	/**
	 * When true, the adapter is cleared before the new items are added; when false, items are
	 * appended to the current list.
	 */
	private boolean refresh;
	private boolean clearCache;
	/**
	 * Row to delete, read back in onResponse once the removal succeeds.
	 */
	private int selectedPosition;
	boolean followerLoaded;
	/**
	 * Makes the first follow-list load run only once, even if initViews is called again.
	 */
	boolean initialLoadDone;
	private ToggleButton followListButton;
	private ToggleButton followerListButton;
	private Button filterButton;
    LayoutInflater inflater;
    RadioGroup toggleGroup;
	BasePullToRefreshListView followListView;
	BasePullToRefreshListView followerListView;
    View followView;
    View followerView;
    FavoriteAdapter followAdapter;
    FavoriteAdapter followerAdapter;
    private ViewPager pager;


    private BasePullToRefreshListView listViewFor(FavoriteTab type) {
        return (type == FavoriteTab.FOLLOWER) ? followListView : followerListView;
    }

    /**
     * Ignored while another request is in flight; otherwise it stores the row and key for
     * buildRequest and onResponse.
     */
    void removeFavorite(int position, String publicKey) {
		if (this.loading) {
			return;
		}

		this.loading = true;
		this.selectedPosition = position;
		this.publicKey = publicKey;
		ApiLoader.load(this, RequestType.REMOVE_FAVORITE);
	}

	private void updateTabLabel(FavoriteTab favoriteTab, int count) {
        ToggleButton button = (favoriteTab == FavoriteTab.FOLLOW)
                ? followListButton : followerListButton;
        // The label text comes from CountFormatter for the tab and its count.
        button.setText(CountFormatter.format(this, favoriteTab, count));
	}

	private void reloadList(FavoriteTab type, boolean load) {
		// A plain reload keeps the server cache; only a filter change clears it.
		loadList(type, load, false);
	}

	final void loadList(FavoriteTab type, boolean load, boolean clearCache) {
		if (this.loading) return;
		this.loading = true;
		this.listType = type;
		this.refresh = load;
		this.clearCache = clearCache;
		// FOLLOWER loads with FAVORITE_FOLLOWER_LIST and every other tab with FAVORITE_LIST.
		ApiLoader.load(this, type == FavoriteTab.FOLLOWER ? RequestType.FAVORITE_FOLLOWER_LIST : RequestType.FAVORITE_LIST);
	}

    private FavoriteAdapter adapterFor(FavoriteTab listType) {
        return listType == FavoriteTab.FOLLOWER ?  followAdapter : followerAdapter;
    }

    private void updateTabLabels() {
        // Each tab's label is refreshed from its FavoriteCounts entry.
        for (int i = 0; i < FavoriteTab.values().length; i++) {
            updateTabLabel(FavoriteTab.values()[i],
                    FavoriteCounts.of(FavoriteTab.values()[i]).getCount());
        }
    }

    final void selectTab(FavoriteTab tab) {
        // The pager page index is taken as the tab's position in FavoriteTab.values(), so the page
        // order in initViews must follow the enum order.
        for (int i = 0; i < FavoriteTab.values().length; i++) {
            if (FavoriteTab.values()[i] == tab) {
                pager.setCurrentItem(i);
                break;
            }
        }
        updateTabLabels();
    }

	private void updateFilterIcon() {
		ImageView imageView = (ImageView) findViewById(R.id.icon);
		// The icon shows disabled only when the name filter is empty and the sort is 0; for
		// example name "" with sort 2 shows it enabled.
		if (Preferences.optString("list_filter_name", "").equals("")
				&& Preferences.optInt("list_filter_sort", 0) == 0) {
			imageView.setImageResource(R.drawable.search_disable);
		} else {
			imageView.setImageResource(R.drawable.search_enable);
		}
	}

	@Override
	public void initViews() {
        this.inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.toggleGroup = (RadioGroup) findViewById(R.id.toggle_button_group);
        this.toggleGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        List<Integer> pageList = new ArrayList<>();
        pageList.add(R.layout.favorite_follow);
        // Without payment the pager has a single page, the follow list.
        if (Preferences.optBoolean("payment", false)) {
            pageList.add(R.layout.favorite_follower);
        }
        this.followListButton = (ToggleButton) findViewById(R.id.follow_list_button);
        this.followListButton.setOnClickListener(this);
        this.followerListButton = (ToggleButton) findViewById(R.id.follower_list_button);
        this.followerListButton.setOnClickListener(this);
        pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setOnPageChangeListener(new PageChangeListener(this));
        pager.setAdapter(new FavoritePagerAdapter(this, pageList));
		this.filterButton = (Button) findViewById(R.id.filter_button);
		this.filterButton.setOnClickListener(this);
		updateFilterIcon();
		// Only the first initViews runs the initial load: the follow tab with refresh on.
		if (!this.initialLoadDone) {
			this.initialLoadDone = true;
			reloadList(FavoriteTab.FOLLOW, true);
		}
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Cleared before the type checks, so a failed reply does not block later requests.
		this.loading = false;
		if ((response instanceof FavoriteRemoveRequest)) {
			JSONObject jsonObject = (JSONObject) response
					.get("response");
			if (jsonObject.optInt("result") != 1) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close, null).show();
				return;
			} else {
				// The item is found by the stored position, so the list must not change between
				// the request and this reply.
				FavoriteItem favoriteItem = (FavoriteItem) this.followerAdapter
						.getItem(this.selectedPosition);
				this.followerAdapter.remove(favoriteItem);
			}
		} else if ((response instanceof FavoriteListRequest)) {
            // The refresh indicator is stopped before the result check, so it also stops on
            // failure.
            listViewFor(this.listType).onRefreshComplete();
			JSONObject jsonObject = (JSONObject) response
					.get("response");
			if (jsonObject.optInt("result") != 1) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close, null).show();
				return;
			}
            FavoriteAdapter adapter = adapterFor(this.listType);
            // The label is updated from FavoriteCounts before the items are added.
            updateTabLabel(this.listType, FavoriteCounts.of(this.listType).getCount());
			if (this.refresh) {
				adapter.clear();
			}
			// Items are cast to AdItem without a check and added in the order received.
			for (AdItem adItem : (List<AdItem>) response.getItems()) {
				adapter.add(adItem);
			}

			return;
		}
	}

	@Override
	public RequestParams buildRequest() {
		// Every request carries all six parameters; "type" is the FavoriteTab value, and the
		// filter name and sort come from preferences with defaults "" and 0.
		return new RequestParams().put("type", this.listType)
				.put("refresh", Boolean.valueOf(this.refresh))
				.put("public_key", this.publicKey)
				.put("clear_cache", Boolean.valueOf(this.clearCache))
				.put("name", Preferences.optString("list_filter_name", ""))
				.put("sort", Integer.valueOf(Preferences.optInt("list_filter_sort", 0)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// フィルター画面からの戻り
		if ((resultCode == RESULT_OK) && (requestCode == 9)) {
			updateFilterIcon();
			if (data.getBooleanExtra("change", false)) {
				// A changed filter reloads the current tab with refresh and cache clearing, unless
				// a request is already loading.
				loadList(this.listType, true, true);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view == this.followListButton) {
            // ToggleButton is not a RadioButton, so the group does not uncheck the other buttons
            // itself; the loop checks only the clicked button.
            toggleGroup.check(view.getId());
            for (int i = 0; i < toggleGroup.getChildCount(); i++) {
                ToggleButton toggleButton = (ToggleButton) toggleGroup.getChildAt(i);
                toggleButton.setChecked(toggleButton.getId() == view.getId());
            }
            updateTabLabels();
		} else if (view == this.followerListButton) {
			if (!Preferences.optBoolean("payment", false)) {
				// Without payment the follow button is treated as the clicked one, so the follow
				// tab stays checked while the payment dialog shows.
				view = this.followListButton;
				new AlertDialog.Builder(this)
						.setMessage(R.string.induction_payment_message)
						.setNeutralButton(R.string.close, null)
						.setPositiveButton(R.string.confirming,
								new PaymentInductionListener(this)).show();
			}
            toggleGroup.check(view.getId());
            for (int i = 0; i < toggleGroup.getChildCount(); i++) {
                ToggleButton toggleButton = (ToggleButton) toggleGroup.getChildAt(i);
                toggleButton.setChecked(toggleButton.getId() == view.getId());
            }
            updateTabLabels();
		} else if (view == this.filterButton) {
			// Request code 9 is what onActivityResult checks.
			ActivityLauncher.startForResult(this, FilterActivity.class, 9);
		}
	}

}
