/*
 * Pages through appeal entries from the event/getmyappeal endpoint and shows them in a vertical
 * list. The base list fragment gets the endpoint, an adapter and the request parameters from these
 * overrides. The paging window is read from the adapter on each request. The current event id both
 * filters the request and is folded into the cache key. Each JSON entry is turned into a new
 * Appeal.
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

public class EventAppealFollowFragment extends LeafListFragment<IAppeal, AppealAdapter> {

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
    protected Parameters params(Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        // Start and limit are taken from the adapter at request time rather than tracked here.
        parameters.add("start", getAdapter().getStart());
        parameters.add("limit", getAdapter().getLimit());
        // The event is whichever one is current when the request is built.
        parameters.add("event_id", Event.getCurrentEventId());

        return parameters;
    }


    // Cache separately per event
    @Override
    protected String generateCacheKey(String url, Parameters parameters) {
        // For example, a base key K and event 12 give K_12, so switching events does not reuse
        // another event's cached pages.
        return super.generateCacheKey(url, parameters) + "_" + parameters.get("event_id");
    }


    @Override
    protected IAppeal createItem(JSONObject json) {
        // The json argument is not read; a new, empty Appeal is returned.
        return new Appeal();
    }
}
