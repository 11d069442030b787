/*
 * Shows two lists of public images, follow and follower, as pages of a ViewPager, with a pair of
 * toggle buttons for switching between them. Every request goes through ApiLoader with this
 * activity as the client. The target list, refresh and cache flags and public key are stored in
 * fields first, then read back by buildRequest and onResponse. The single loading flag lets only
 * one request be pending at a time: calls made while a request is pending are dropped, not queued,
 * and onResponse clears the flag.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.ItemAdapter;
import jp.co.bravoro.alligatorxx.api.UnfollowRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.PublicImageItem;
import jp.co.bravoro.alligatorxx.model.UserItem;
import jp.co.bravoro.alligatorxx.request.FollowListRequest;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class PublicImageActivity extends jp.co.bravoro.alligatorxx.activity.base.BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.PUBLIC_IMAGE_LIST;
    }

    View followerPage;
    BasePullToRefreshListView followerListView;
    ItemAdapter followerAdapter;

    private ViewPager viewPager;
    private ToggleButton followButton;
    private ToggleButton followerButton;

    /**
     * Shared by list loads and lock requests, so starting either one blocks the other until
     * onResponse runs.
     */
    private boolean loading = false;

    private boolean refreshList;
    private boolean clearCache;

    private ListType listType;

    /**
     * The adapter position that onResponse removes from followerAdapter after a successful
     * UnfollowRequest.
     */
    private int pendingPosition;
    private String publicKey;

    RadioGroup toggleGroup;

    View followPage;
    BasePullToRefreshListView followListView;
    ItemAdapter followAdapter;

    LayoutInflater inflater;

    /**
     * Keeps the first list load to one per instance even if initViews runs again.
     */
    boolean initialized;
    boolean followerPageLoaded;

    /**
     * ListType.FOLLOWER maps to followListView, and any other value maps to followerListView.
     * getAdapter uses the same mapping for adapters.
     */
    private BasePullToRefreshListView getListView(final ListType listType) {
        return (listType == ListType.FOLLOWER) ? this.followListView : this.followerListView;
    }

    /**
     * Stores the position and key for onResponse and buildRequest, then sends PUBLIC_IMAGE_LOCK.
     * The call is ignored while another request is pending.
     */
    private void startFollowLock(final int pendingPosition, final String publicKey) {
        if (!this.loading) {
            this.loading = true;
            this.pendingPosition = pendingPosition;
            this.publicKey = publicKey;
            ApiLoader.load(this, RequestType.PUBLIC_IMAGE_LOCK);
        }
    }

    private void loadList(final ListType listType, final boolean refreshList) {
        this.startListLoad(listType, refreshList, false);
    }

    /**
     * If a load is already pending, this call does nothing and its arguments are lost. listType,
     * refreshList and clearCache must be set before ApiLoader.load, because buildRequest reads
     * them from these fields.
     */
    final void startListLoad(final ListType listType, final boolean refreshList, final boolean clearCache) {
        if (!this.loading) {
            this.loading = true;
            this.listType = listType;
            this.refreshList = refreshList;
            this.clearCache = clearCache;
            ApiLoader.load(this, RequestType.PUBLIC_IMAGE_LIST);
        }
    }

    private ItemAdapter getAdapter(final ListType listType) {
        return (listType == ListType.FOLLOWER) ? this.followAdapter : this.followerAdapter;
    }

    /**
     * The page index is the position of listType in ListType.values(). Page order therefore
     * follows the enum's declaration order, and it has to match the order of the layouts passed to
     * the pager adapter in initViews.
     */
    final void selectTab(final ListType listType) {
        final ListType[] values = ListType.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == listType) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void initViews() {
        this.inflater = (LayoutInflater)this.getSystemService("layout_inflater");
        this.toggleGroup = (RadioGroup)this.findViewById(R.id.toggle_button_group);
        this.toggleGroup.setOnCheckedChangeListener(new PublicImageToggleListener(this));
        // Page 0 uses the follow layout and page 1 the follower layout, in this order.
        final List<Integer> stubs = new ArrayList<Integer>();
        stubs.add(R.layout.public_image_follow);
        stubs.add(R.layout.public_image_follower);
        this.followButton = (ToggleButton)findViewById(R.id.follow_list_button);
        this.followButton.setOnClickListener(this);
        this.followerButton = (ToggleButton)findViewById(R.id.follower_list_button);
        this.followerButton.setOnClickListener(this);
        (this.viewPager = (ViewPager)this.findViewById(R.id.view_pager)).setOnPageChangeListener(new PublicImagePageListener(this));
        this.viewPager.setAdapter(new PublicImagePagerAdapter(this, stubs));
        if (!this.initialized) {
            this.initialized = true;
            // The first load has refreshList set, so the adapter is cleared before the first
            // results are added.
            this.loadList(ListType.FOLLOWER, true);
        }
    }

    @Override
    public void onResponse(final ApiResponse apiResponse) {
        // The flag is cleared before any checks, so the next request can start even after a failed
        // response.
        this.loading = false;
        if (apiResponse instanceof UnfollowRequest) {
            if (((JSONObject)apiResponse.get("response")).optInt("result") != 1) {
                new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
            }
            else {
                // The item is looked up by the position stored in startFollowLock. If the adapter
                // changed while the request was pending, that position may point to a different
                // item.
                final UserItem removeTarget = (UserItem)this.followerAdapter.getItem(this.pendingPosition);
                this.followerAdapter.remove(removeTarget);
            }
        }
        else if (apiResponse instanceof FollowListRequest) {
            // The pull-to-refresh indicator is stopped before the result is checked, so it also
            // stops when the request failed.
            this.getListView(this.listType).onRefreshComplete();
            final JSONObject jsonObject = (JSONObject)apiResponse.get("response");
            final List items = apiResponse.getItems();
            if (jsonObject.optInt("result") != 1) {
                new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
            }
            else {
                final ItemAdapter adapter = this.getAdapter(this.listType);
                // A refresh empties the adapter first. Otherwise the new items are appended after
                // the ones already shown.
                if (this.refreshList) {
                    adapter.clear();
                }
                for (PublicImageItem item : (List<PublicImageItem>) items) {
                    adapter.add(item);
                }
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // One parameter set serves both list and lock requests, so each request carries all four
        // values, including whatever is left over from the previous call.
        return new RequestParams()
                .put("type", this.listType)
                .put("public_key", this.publicKey)
                .put("refresh", this.refreshList)
                .put("clear_cache", this.clearCache);
    }

    @Override
    public void onClick(final View view) {
        if (view == this.followButton || view == this.followerButton) {
            // The loop below sets every child's checked state directly, leaving only the clicked
            // toggle on. Every child is cast to ToggleButton, so the group must hold nothing else.
            this.toggleGroup.check(view.getId());
            for (int i = 0; i < this.toggleGroup.getChildCount(); ++i) {
                final ToggleButton toggleButton = (ToggleButton)this.toggleGroup.getChildAt(i);
                toggleButton.setChecked(toggleButton.getId() == view.getId());
            }
        }
    }
}
