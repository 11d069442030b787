/*
 * Lists appeals for the current event from the event/getmyappeal endpoint. The list base class
 * gets a vertical layout, an AppealAdapter, and parameters for the auth key, the paging window and
 * the current event id. Each row starts as an empty Appeal, and the JSON passed to createItem is
 * ignored.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.scene.event.adapter.AppealAdapter;
import jp.co.bravoro.alligatorxx.scene.event.entity.Appeal;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IAppeal;

import org.json.JSONObject;

public class AppealFollowFragment extends LeafListFragment<IAppeal, AppealAdapter> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected AppealAdapter createAdapter() {
        return new AppealAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "event/getmyappeal";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());
        params.add("event_id", Event.getCurrentEventId());
        return params;
    }

    @Override
    protected String generateCacheKey(String url, Parameters params) {
        // Reads back the event id that params() added and appends it, so each event gets its own
        // key. For example, event 7 gives the base key plus "_7".
        return super.generateCacheKey(url, params) + "_" + params.get("event_id");
    }

    @Override
    protected IAppeal createItem(JSONObject data) {
        return new Appeal();
    }
}
