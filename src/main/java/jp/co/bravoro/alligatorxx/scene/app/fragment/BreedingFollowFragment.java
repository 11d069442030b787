/*
 * Shows a three-column grid of breeding entries loaded page by page from the breeding/follow
 * endpoint, as a child tab of BreedingFragment. The request built in params carries the stored
 * auth key, the adapter's paging window, an optional public_key argument and the saved filter
 * settings, and generateCacheKey keeps results for different public_key values apart. When a
 * response carries a count, onLoadEnd stores it under breeding_follow_count, which getTabText
 * reads, and passes it to the parent so the tab label updates without a rebuild.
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

public class BreedingFollowFragment extends LeafListFragment<IBreeding, BreedingAdapter> {
  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The context is null once the fragment is detached, so the colour setup is skipped in that
    // case.
    final Context context = getContext();
    if (context == null) return;

    getRecyclerView().setBackgroundColor(ContextCompat.getColor(context, R.color.black));

    getEmptyTextView().setTextColor(ContextCompat.getColor(context, R.color.white));
  }

  @NonNull
  protected String getTabText() {
    final Bundle arguments = getArguments();
    // Without arguments the label carries no count at all.
    if (arguments == null) return getString(R.string.breeding_follow);

    // With a public_key argument the label shows only the count; otherwise it also shows
    // max_breeding_slot, e.g. a count of 4 and a max of 10 give "label ( 4 / 10 )".
    if (arguments.containsKey("public_key")) {
      return String.format(
          Locale.getDefault(),
          "%s ( %d )",
          getString(R.string.breeding_follow),
          User.getInt("breeding_follow_count", 0)
      );
    }
    else {
      // max_breeding_slot is read without a default and is written by
      // BreedingFollowerFragment.onLoadEnd.
      return String.format(
          Locale.getDefault(),
          "%s ( %d / %d )",
          getString(R.string.breeding_follow),
          User.getInt("breeding_follow_count", 0),
          User.getInt("max_breeding_slot")
      );
    }
  }

  @NonNull
  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
    // Type 0 cells take one of the three columns, so three items share a row, while types 10001
    // and 10002 take all three and fill a whole row.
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
    return Config.APPLICATION_URL + "breeding/follow";
  }

  @NonNull
  @Override
  protected Parameters params(@NonNull final Parameters params) {
    params.add("auth_key", User.getString("auth_key"));
    // start and limit come from the adapter, so each request asks for the page after the entries
    // already loaded.
    params.add("start", getAdapter().getStart());
    params.add("limit", getAdapter().getLimit());

    final Bundle arguments = getArguments();
    // Without arguments the request also skips public_key and both filters, even when the filters
    // are switched on.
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
    // Appending the key gives each public_key its own cache entry, e.g. key "K" turns the base key
    // B into "B_K".
    String key = super.generateCacheKey(url, params);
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
    // The banner is a Breeding.Banner, so it sits in the same IBreeding list as the real entries.
    return new Breeding.Banner();
  }

  @Override
  protected void onLoadEnd(final ResponseData response) {
    super.onLoadEnd(response);

    final JSONObject data = response.getData();
    // A response with no count leaves the stored count and the tab label unchanged.
    if (data.has("count")) {
      final int count = data.optInt("count");

      User.setInt("breeding_follow_count", count);

      // tabFollow is -1 when the parent built no follow tab, so no update is sent.
      if (getParentFragment() instanceof BreedingFragment parent && parent.tabFollow != -1) {
        // The parent gets the tab index so that onUpdate can pick the follow label format.
        parent.onUpdate(parent.tabFollow, count);
      }
    }
  }
}
