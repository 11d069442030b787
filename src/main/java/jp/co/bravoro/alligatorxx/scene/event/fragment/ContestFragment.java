/*
 * Lists contest entries for the current event and, on the first page, puts a descriptions row
 * above them. Requests to event/getcontestuser carry the auth key, paging window, current
 * coordinates and event id, and the event id is added to the cache key. Tapping a user entry opens
 * that user's event page, and tapping the descriptions row opens the event URL with a view intent.
 * The options menu opens a contest help screen.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.scene.event.adapter.ContestAdapter;
import jp.co.bravoro.alligatorxx.scene.event.entity.Contest;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IContest;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContestFragment extends BaseListFragment<IContest, ContestAdapter> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu is requested here; onCreateOptionsMenu then inflates the contest menu into it.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.event_contest, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Help opens HelpContestFragment inside VariableActivity; other items go to the base
        // class.
        if (item.getItemId() == R.id.help) {
            Intent intent = new Intent(getActivity(), VariableActivity.class);
            intent.putExtra("fragment", HelpContestFragment.class.getName());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected ContestAdapter createAdapter() {
        return new ContestAdapter(getActivity(), getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "event/getcontestuser";
    }

    @Override
    protected Parameters params(Parameters params) {
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());
        // Coordinates are read again for each request, so later pages send the latest values
        // Geolocation holds.
        double latitude = Geolocation.getCurrentLatitude();
        double longitude = Geolocation.getCurrentLongitude();
        params.add("latitude", latitude);
        params.add("longitude", longitude);
        params.add("event_id", Event.getCurrentEventId());
        return params;
    }

    @Override
    protected String generateCacheKey(String url, Parameters params) {
        // Gives each event its own key; for example, event 5 gives the base key plus "_5".
        return super.generateCacheKey(url, params) + "_" + params.get("event_id");
    }

    @Override
    protected IContest createItem(JSONObject data) {
        return new Contest();
    }

    @Override
    protected ArrayList<IContest> exchangeItems(JSONArray array) {
        ArrayList<IContest> contests = super.exchangeItems(array);
        // The descriptions row is added only on page 1, and only when that page has at least one
        // contest. For example, three contests become four items, with the row at index 0, while
        // an empty first page stays empty. The row is filled from an empty JSON object.
        if (getAdapter().getPage() == 1 && contests.size() > 0) {
            Contest.Descriptions descriptions = new Contest.Descriptions();
            descriptions.exchange(getActivity(), new JSONObject());
            contests.add(0, descriptions);
        }
        return contests;
    }

    @Override
    public boolean onItemClick(View view, IContest item, int position) {

        // The IUserAccess check comes first, so it decides the case for any item that also matches
        // the descriptions type.
        if (item instanceof IUserAccess) {
            String publicKey = ((IUserAccess) item).getPublicKey();
            Utils.openEventUserPage(getActivity(), publicKey);
            return true;
        } else if (item instanceof Contest.Descriptions) {
            // Opens the current event's URL with an ACTION_VIEW intent, leaving the choice of app
            // to the system.
            Uri uri = Uri.parse(Event.current().getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(intent);

            return true;
        }

        return super.onItemClick(view, item, position);
    }
}
