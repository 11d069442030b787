/*
 * Shows a three-column grid of breeding entries from the breeding/follower endpoint, as a child
 * tab of BreedingFragment. Its request, paging and cache key work the same way as in the follow
 * tab, with an optional public_key argument and the saved name and sort filters. After each load,
 * onLoadEnd stores max_breeding_slot and the follower count in User and sends the count to the
 * parent. The follow tab's label reads that stored max_breeding_slot.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.BreedingAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Breeding;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreeding;

import org.json.JSONObject;

public class BreedingFollowerFragment extends LeafListFragment<IBreeding, BreedingAdapter> {
  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final Context context = getContext();
    // Colours are applied only while a context is attached.
    if (context == null) return;

    getRecyclerView().setBackgroundColor(ContextCompat.getColor(context, R.color.black));

    getEmptyTextView().setTextColor(ContextCompat.getColor(context, R.color.white));
  }

  @NonNull
  protected String getTabText() {
    // The label always has the simple form, e.g. a stored count of 7 gives "label ( 7 )", and it
    // shows 0 before any load.
    return String.format(
        Locale.getDefault(),
        "%s ( %d )",
        getString(R.string.breeding_follower),
        User.getInt("breeding_follower_count", 0)
    );
  }

  @NonNull
  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
    // Grid items use one column each, and the 10001 and 10002 view types span the whole
    // three-column row.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(final int position) {
        switch (getAdapter().getItemViewType(position)) {
        case 0:
          return 1;
        case 10001:
        case 10002:
          return 3;
        }
        return 0;
      }
    });

    return layoutManager;
  }

  @NonNull
  @Override
  protected BreedingAdapter createAdapter() {
    return new BreedingAdapter(getActivity(), getRecyclerView());
  }

  @NonNull
  @Override
  protected String getUrl() {
    return Config.APPLICATION_URL + "breeding/follower";
  }

  @NonNull
  @Override
  protected Parameters params(@NonNull final Parameters params) {
    params.add("auth_key", User.getString("auth_key"));
    // The adapter supplies the paging window, so each call requests the next page.
    params.add("start", getAdapter().getStart());
    params.add("limit", getAdapter().getLimit());

    final Bundle arguments = getArguments();
    // With no arguments the filters are skipped as well as public_key.
    if (arguments == null) return params;

    if (arguments.containsKey("public_key")) {
      params.add("public_key", arguments.getString("public_key"));
    }

    // フィルター：名前
    if (User.getBoolean("breeding_filter_enable") && User.getBoolean("breeding_filter_enable_keyword")) {
      params.add("name", User.getString("breeding_filter_keyword", ""));
    }

    // フィルター：並び順
    if (User.getBoolean("breeding_filter_enable") && User.getBoolean("breeding_filter_enable_sort")) {
      params.add("sort", User.getInt("breeding_filter_sort", 0));
    }

    return params;
  }

  @Override
  protected String generateCacheKey(@NonNull final String url, @NonNull final Parameters params) {
    String key = super.generateCacheKey(url, params);
    // The key is suffixed so that lists for different public_key values are cached apart.
    if (params.has("public_key")) {
      key += "_" + params.get("public_key");
    }
    return key;
  }

  @Override
  protected IBreeding createItem(final JSONObject jsonObject) {
    return new Breeding();
  }

  @Override
  protected IBreeding createBanner() {
    return new Breeding.Banner();
  }

  @Override
  protected void onLoadEnd(final ResponseData response) {
    super.onLoadEnd(response);

    final JSONObject data = response.getData();

    // The slot limit is stored before the count is handled, so the follow label in
    // BreedingFragment.onUpdate uses the newest limit.
    if (data.has("max_breeding_slot")) {
      User.setInt("max_breeding_slot", data.optInt("max_breeding_slot"));
    }

    // When count is missing, neither the stored follower count nor the label changes.
    if (data.has("count")) {
      final int count = data.optInt("count");

      User.setInt("breeding_follower_count", count);

      // tabFollower is -1 when the parent built no follower tab, so no update is sent.
      if (getParentFragment() instanceof BreedingFragment parent && parent.tabFollower != -1) {
        parent.onUpdate(parent.tabFollower, count);
      }
    }
  }
}
