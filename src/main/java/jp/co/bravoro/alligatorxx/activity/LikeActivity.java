/*
 * Shows two pull-to-refresh lists, follower and follow, as pages of a ViewPager, with a pair of
 * toggle buttons that carry each list's count. The current LikeType in type decides which request
 * type, list and adapter a load and its response use. requestType stores type, refresh and
 * clearCache for buildRequest and onResponse. One loading flag allows a single request at a time
 * across both lists. Counts come from LikeCounts and are rewritten after page or button changes
 * and after each successful response.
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
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.LikeListAdapter;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.store.LikeCounts;
import jp.co.bravoro.alligatorxx.util.CountFormatter;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class LikeActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

  @Override
  public RequestType getRequestType() {
    // Follows the type of the latest request, which requestType sets before loading.
    return type.getRequestType();
  }

  private ViewPager viewPager;

  // ページャー
  LayoutInflater inflater;
  View followPage;
  View followerPage;

  // リストアダプター
  LikeListAdapter followAdapter;
  LikeListAdapter followerAdapter;

  BasePullToRefreshListView followList;
  BasePullToRefreshListView followerList;

  private ToggleButton followButton;
  private ToggleButton followerButton;

  /**
   * Shared by both lists, so a load for one type blocks a load for the other until onResponse
   * clears it.
   */
  private boolean loading = false;
  private LikeType type;

  RadioGroup toggleGroup;

  private boolean refresh;
  private boolean clearCache;

  boolean initialized;
  boolean followLoaded;

  /**
   * Any type other than FOLLOWER maps to the follow list; adapterFor uses the same rule.
   */
  private BasePullToRefreshListView listFor(LikeType type) {
    return type == LikeType.FOLLOWER ? followerList : followList;
  }

  private void loadType(LikeType type, boolean refresh) {
    requestType(type, refresh, false);
  }

  final void requestType(LikeType type, boolean refresh, boolean clearCache) {
    if (loading) {
      return;
    }
    loading = true;
    this.type = type;
    this.refresh = refresh;
    this.clearCache = clearCache;
    // The request type passed here comes from the same type just stored, so it matches what
    // getRequestType reports.
    ApiLoader.load(this, type.getRequestType());
  }

  /**
   * Here the choice is keyed on FOLLOW, so any other type updates the follower button.
   */
  private void updateCount(LikeType type, int count) {
    (type == LikeType.FOLLOW ? followButton : followerButton).
            setText(CountFormatter.format(this, type, count));
  }

  private LikeListAdapter adapterFor(LikeType type) {
    return type == LikeType.FOLLOWER ? followerAdapter : followAdapter;
  }

  /**
   * Both buttons are rewritten from LikeCounts, whichever page is shown.
   */
  private void updateCounts() {
    for (LikeType type : LikeType.values()) {
      updateCount(type, LikeCounts.get(type).getCount());
    }
  }

  /**
   * The page index is the type's position in LikeType.values(), so that order must match the pages
   * list built in initViews. The stored type is not changed here.
   */
  final void selectType(LikeType type) {
    LikeType[] types = LikeType.values();
    for (int i = 0; i < types.length; i++) {
      if (types[i] == type) {
        viewPager.setCurrentItem(i);
        break;
      }
    }
    updateCounts();
  }

  @Override
  public void initViews() {
    inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    toggleGroup = (RadioGroup) findViewById(R.id.toggle_button_group);
    toggleGroup.setOnCheckedChangeListener(new LikeCheckedChangeListener(this));
    // Page order here, follower first and then follow, is the index selectType uses for each type.
    List<Integer> pages = new ArrayList<>();
    pages.add(R.layout.like_follower);
    pages.add(R.layout.like_follow);
    followButton = (ToggleButton) findViewById(R.id.follow_list_button);
    followButton.setOnClickListener(this);
    followerButton = (ToggleButton) findViewById(R.id.follower_list_button);
    followerButton.setOnClickListener(this);
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    viewPager.setOnPageChangeListener(new LikePageChangeListener(this));
    viewPager.setAdapter(new LikePagerAdapter(this, pages));
    // The guard keeps the first follower load from running again if initViews is called again on
    // this instance.
    if (!initialized) {
      initialized = true;
      loadType(LikeType.FOLLOWER, true);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResponse(ApiResponse response) {
    loading = false;
    // The list that stops refreshing is chosen by the type stored with the request, and it stops
    // before the result check, so a failure also ends the indicator.
    listFor(type).onRefreshComplete();
    JSONObject responseObject = (JSONObject) response.get("response");
    List<AdItem> items = (List<AdItem>) response.getItems();
    if (responseObject.optInt("result") != 1) {
      new AlertDialog.Builder(this).
              setTitle(R.string.request_failure_title).
              setMessage(R.string.request_failure_message).
              setNeutralButton(R.string.close, null).
              show();
    } else {
      LikeListAdapter adapter = adapterFor(type);
      // The count shown comes from LikeCounts, not from this response object.
      updateCount(type, LikeCounts.get(type).getCount());
      // A refresh replaces that type's list; otherwise items are appended.
      if (refresh) {
        adapter.clear();
      }
      for (AdItem item : items) {
        adapter.add(item);
      }
    }
  }

  @Override
  public RequestParams buildRequest() {
    return (new RequestParams()).
            put("type", type).
            put("refresh", refresh).
            put("clear_cache", clearCache);
  }

  @Override
  public void onClick(View v) {
    if (v == followButton || v == followerButton) {
      // The clicked button is checked in the group, then each child's state is set by hand, so
      // every child of the group must be a ToggleButton. For example, clicking follow leaves
      // follow checked and follower unchecked.
      toggleGroup.check(v.getId());
      for (int i = 0; i < toggleGroup.getChildCount(); i++) {
        ToggleButton button = (ToggleButton) toggleGroup.getChildAt(i);
        button.setChecked(button.getId() == v.getId());
      }
      updateCounts();
    }
  }

}
