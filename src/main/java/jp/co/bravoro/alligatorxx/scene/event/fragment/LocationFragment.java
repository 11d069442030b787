/*
 * Shows a three-column grid of event locations for the current event, loaded page by page from the
 * server's event/get endpoint, and lets the user post a short message to the event when tweeting
 * is enabled. BaseListFragment drives loading: it asks this class for the URL, the request
 * parameters, the cache key, the layout manager, the adapter and one item per JSON object. Both
 * the send button and the keyboard Done action clean the text the same way and pass it to
 * sendMessage. sendMessage shares the base class loading flag with list loading, so a message is
 * not sent while a load is in progress.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.event.adapter.LocationAdapter;
import jp.co.bravoro.alligatorxx.scene.event.entity.Location;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ILocation;

import org.json.JSONObject;

public class LocationFragment extends BaseListFragment<ILocation, LocationAdapter> {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this flag the fragment's options menu would not be built, so the help item would
        // never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.event, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Help opens VariableActivity and tells it by class name which fragment to show, then
        // returns true to mark the item as handled; all other items fall through to the base
        // class.
        if (item.getItemId() == R.id.help) {
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return super.onOptionsItemSelected(item);
            }

            final Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", EventHelpFragment.class.getName());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_location, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Context context = getContext();
        // With no context the fragment returns early, so the grid and empty-text colours below are
        // not applied either.
        if (context == null) {
            return;
        }

        // The message field and send button are only wired up when the current event allows
        // tweets; otherwise they get no listeners.
        if (Event.current().isTweetEnabled()) {
            final EditText messageEditText = view.findViewById(R.id.message);
            final Button button = view.findViewById(R.id.send_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    final String message = messageEditText.getText().toString().trim().replaceFirst("^　+", "").replaceFirst("　+$", "");
                    sendMessage(message);
                }
            });
            messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false for other actions leaves them to the default editor
                    // handling.
                    if (actionId != EditorInfo.IME_ACTION_DONE) {
                        return false;
                    }

                    final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    final String message = v.getText().toString().trim().replaceFirst("^　+", "").replaceFirst("　+$", "");
                    sendMessage(message);
                    return true;
                }
            });
        }

        getRecyclerView().setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        getEmptyTextView().setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // The grid needs an activity context to be built, so a missing activity fails loudly
            // rather than returning no layout.
            throw new RuntimeException("getActivity() is null!");
        }
        // Three columns, so a full-width row below uses a span of 3.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Regular items take one column, view types 10001 and 10002 the full row
                switch (getAdapter().getItemViewType(position)) {
                case 0:
                    return 1;
                case 10001:
                case 10002:
                    return 3;
                default:
                    return 0;
                }
            }
        });
        return layoutManager;
    }

    @Override
    protected LocationAdapter createAdapter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("getActivity() is null!");
        }
        return new LocationAdapter(activity, getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "event/get";
    }

    @Override
    protected Parameters params(@NonNull Parameters params) {
        // start and limit come from the adapter, so each request asks for the next page after the
        // items already shown.
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());

        final double latitude = Geolocation.getCurrentLatitude();
        final double longitude = Geolocation.getCurrentLongitude();
        params.add("latitude", latitude);
        params.add("longitude", longitude);
        params.add("event_id", Event.getCurrentEventId());
        return params;
    }

    @Override
    protected String generateCacheKey(String url, @NonNull Parameters params) {
        // Appending the event id keeps cached pages of different events apart, e.g. the base key
        // plus "_42" for event 42.
        return super.generateCacheKey(url, params) + "_" + params.get("event_id");
    }

    @Override
    protected ILocation createItem(@NonNull JSONObject item) {
        return new Location();
    }

    private void sendMessage(final String message) {
        // The loading check stops a second send, or a send during a list load, from overlapping
        // the request in flight.
        if (isLoading()) {
            return;
        }

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        setLoading(true);

        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("tweet", message);
        params.add("event_id", Event.getCurrentEventId());

        getLoader().load(Config.APPLICATION_URL + "event/tweet", params, new JSONLoaderListener(activity) {
            @Override
            public boolean onLoad(@NonNull ResponseData responseData) {
                // The loading flag is cleared here, before the base handling, so it is reset
                // whatever the server result.
                setLoading(false);
                return super.onLoad(responseData);
            }

            @Override
            public void onResponse(@NonNull ResponseData responseData) {
                // If the view is gone by the time the reply arrives, no confirmation is shown.
                final View view = getView();
                if (view == null) {
                    return;
                }

                Bar.make(view, R.string.event_tweet_complete_message, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

}
