/*
 * Shows a paged list of footprint entries loaded from the footprint/follower endpoint, with no
 * edit mode or click handling of its own. Each request sends the stored auth_key with the
 * adapter's start and limit, and a cached response is reused only while it is at most five minutes
 * old.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FootprintAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Footprint;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFootprint;

import org.json.JSONObject;

public class FootprintFollowerFragment extends LeafListFragment<IFootprint, FootprintAdapter> {
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected FootprintAdapter createAdapter() {
        return new FootprintAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "footprint/follower";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());
        return params;
    }

    @Override
    protected JSONObject useCache(JSONObject result) {
        // Without a non-zero cacheDate the cached result is not reused and null is returned.
        if (!result.has("cacheDate")) return null;
        long cacheDate = result.optLong("cacheDate", 0);
        if (cacheDate == 0) return null;

        // cache is valid for five minutes
        long now = new Date().getTime();
        // For example, a result stamped at 2,000,000 ms is reused up to 2,300,000 ms and dropped
        // after that.
        if (now > (cacheDate + 300000L)) {
            return null;
        }
        return result;
    }

    @Override
    protected IFootprint createItem(JSONObject entity) {
        return new Footprint();
    }

    @Override
    protected IFootprint createBanner() {
        return new Footprint.Banner();
    }
}
