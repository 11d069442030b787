/*
 * Fetches a paged list of favorite entries from the server's follower endpoint and shows it in a
 * vertical list. Each request carries the stored auth key, the adapter's current paging window
 * and, when the filter flags allow, a keyword and a sort order. After each load, the returned
 * count is stored and pushed to the parent tab host. For non-premium users the list is emptied and
 * replaced by a payment message.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FavoriteAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Favorite;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFavorite;

import org.json.JSONObject;

public class FavoriteFollowerFragment extends LeafListFragment<IFavorite, FavoriteAdapter> {

    /**
     * The count is the value stored by onLoadEnd, or 0 before any load has stored one; for
     * example, a stored 12 gives "<label> ( 12 )".
     */
    protected String getTabText() {
        return String.format("%s ( %d )", getString(R.string.favorite_follower), User.getInt("favorite_follower_count", 0));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected FavoriteAdapter createAdapter() {
        return new FavoriteAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "favorite/follower";
    }

    @Override
    protected Parameters params(Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        // Start and limit come from the adapter, so each request asks for the adapter's current
        // page window.
        parameters.add("start", getAdapter().getStart());
        parameters.add("limit", getAdapter().getLimit());

        // search by keyword
        if (User.getBoolean("favorite_filter_enable") && User.getBoolean("favorite_filter_enable_keyword")) {
            parameters.add("name", User.getString("favorite_filter_keyword", ""));
        }
        // search by sort
        if (User.getBoolean("favorite_filter_enable") && User.getBoolean("favorite_filter_enable_sort")) {
            parameters.add("sort", User.getInt("favorite_filter_sort", 0));
        }

        return parameters;
    }

    @Override
    protected IFavorite createItem(JSONObject jsonObject) {
        return new Favorite();
    }

    @Override
    protected IFavorite createBanner() {
        return new Favorite.Banner();
    }

    @Override
    public void load() {
        // For non-premium users the cache is cleared before every load, and then the base load
        // runs as usual.
        if (Premium.isDisabled()) {
            clearCache();
        }

        super.load();
    }

    @Override
    protected void onLoadEnd(ResponseData responseData) {
        // The base handling runs first, so the premium branch below clears whatever it has just
        // added.
        super.onLoadEnd(responseData);

        JSONObject jsonObject = responseData.getData();
        // The count is stored only when the response has the key, so getTabText keeps the previous
        // value otherwise. The parent is told using the host's follower tab index.
        if (jsonObject.has("count")) {
            int count = jsonObject.optInt("count");
            User.setInt("favorite_follower_count", count);
            if (getParentFragment() instanceof OnUpdateTabListener) {
                ((OnUpdateTabListener) getParentFragment()).onUpdate(FavoriteFragment.TAB_FOLLOWER, count);
            }
        }

        // Clearing the adapter and notifying it leaves the list empty, so the empty view with the
        // payment text is what shows. The dialog opens only on refreshed responses, so paging
        // loads don't open it again.
        if (Premium.isDisabled()) {
            // non-premium users see the payment message instead of the list
            getEmptyTextView().setText(R.string.induction_payment_message);
            getEmptyTextView().setVisibility(View.VISIBLE);
            getAdapter().clear();
            getAdapter().notifyDataSetChanged();

            if (responseData.isRefreshed()) {
                DialogUtils.show(getActivity(), InductionPremiumDialogFragment.class);
            }
        }
    }
}
