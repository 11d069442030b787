/*
 * Shows the follower-side list of the like screen from the like/follower endpoint, and stores the
 * server's follower total so the tab label can show it now and on later creation.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.fragment.OnUpdateTabListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.LikeAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Like;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILike;

import org.json.JSONObject;

public class LikeFollowerFragment extends LeafListFragment<ILike, LikeAdapter> {

    /**
     * Initial tab text comes from the cached follower count, defaulting to 0 when nothing has been
     * stored yet.
     */
    protected String getTabText() {
        return String.format(
                "%s ( %d )",
                getString(R.string.like_follower),
                User.getInt("like_follower_count", 0)
        );
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected LikeAdapter createAdapter() {
        return new LikeAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "like/follower";
    }

    @Override
    protected Parameters params(Parameters params) {
        // The auth key identifies the user, and the adapter's start and limit define which slice
        // of followers is requested.
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());

        return params;
    }

    @Override
    protected ILike createItem(JSONObject object) {
        return new Like();
    }

    @Override
    protected ILike createBanner() {
        return new Like.Banner();
    }

    @Override
    protected void onLoadEnd(ResponseData responseData) {
        // Rows are handled by the base class before the count is read; a response without a count
        // key changes nothing here.
        super.onLoadEnd(responseData);

        JSONObject data = responseData.getData();

        if (data.has("count")) {
            int count = data.optInt("count");

            // With count 3, the cache becomes 3 and the parent's tab at TAB_FOLLOWER (position 0)
            // reads "<label> ( 3 )" if the parent implements OnUpdateTabListener.
            User.setInt("like_follower_count", count);
            if (getParentFragment() instanceof OnUpdateTabListener) {
                ((OnUpdateTabListener) getParentFragment()).onUpdate(LikeFragment.TAB_FOLLOWER, count);
            }
        }
    }
}
