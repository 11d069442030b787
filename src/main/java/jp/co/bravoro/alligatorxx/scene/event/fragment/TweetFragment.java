/*
 * Lists the current event's tweets and lets the user post one. BaseListFragment handles paging,
 * loading and caching; this class supplies the endpoint, the request parameters and an item
 * factory, and the adapter supplies each page's start and limit. The send button and the
 * keyboard's Done action both post through tweet(), which skips a post while the base loading flag
 * is set. A help menu item opens the event help screen.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import jp.co.bravoro.alligatorxx.scene.event.adapter.TweetAdapter;
import jp.co.bravoro.alligatorxx.scene.event.entity.Tweet;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ITweet;

import org.json.JSONObject;

public class TweetFragment extends BaseListFragment<ITweet, TweetAdapter> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.event, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Help opens EventHelpFragment inside VariableActivity; every other item goes to the base
        // class.
        if (id == R.id.help) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return super.onOptionsItemSelected(item);
            }

            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", EventHelpFragment.class.getName());
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_tweet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the current event has tweets disabled, the listeners are never attached, so the
        // button and the Done action send nothing.
        if (Event.current().isTweetEnabled() == false) {
            return;
        }

        final EditText tweetEditText = (EditText)view.findViewById(R.id.tweet);

        Button sendButton = view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // Hides the soft keyboard before sending.
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                String tweet = tweetEditText.getText().toString().trim().replaceFirst("^　+", "").replaceFirst("　+$", "");
                tweet(tweet);
            }
        });
        tweetEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action sends. Returning false for any other action leaves it to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String tweet = textView.getText().toString().trim().replaceFirst("^　+", "").replaceFirst("　+$", "");
                    tweet(tweet);

                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("getActivity() is null!");
        }

        return new LinearLayoutManager(activity);
    }

    @Override
    protected TweetAdapter createAdapter()  {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("getActivity() is null!");
        }

        return new TweetAdapter(activity, getRecyclerView());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "event/gettweet";
    }

    /**
     * Fills the page window from the adapter's start and limit, and adds the current latitude and
     * longitude from Geolocation along with the event id.
     */
    @Override
    protected Parameters params(Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("start", getAdapter().getStart());
        parameters.add("limit", getAdapter().getLimit());
        double latitude = Geolocation.getCurrentLatitude();
        double longitude = Geolocation.getCurrentLongitude();
        parameters.add("latitude", latitude);
        parameters.add("longitude", longitude);
        parameters.add("event_id", Event.getCurrentEventId());

        return parameters;
    }

    /**
     * Appends the event id so cached pages of different events don't share a key. For example, a
     * base key K with event 12 becomes K_12.
     */
    @Override
    protected String generateCacheKey(String url, Parameters paremeters) {
        return super.generateCacheKey(url, paremeters) + "_" + paremeters.get("event_id");
    }

    @Override
    protected ITweet createItem(JSONObject jsonObject) {
        return new Tweet();
    }

    /**
     * Returns early while the loading flag is set, so repeated taps don't post twice.
     * setLoading(true) below raises the flag, and the listener's onLoad clears it.
     */
    private void tweet(String tweet) {
        if (isLoading()) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        setLoading(true);

        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("tweet", tweet);
        parameters.add("event_id", Event.getCurrentEventId());

        getLoader().load(Config.APPLICATION_URL + "event/tweet", parameters, new JSONLoaderListener(activity) {
            @Override
            public boolean onLoad(ResponseData responseData) {
                TweetFragment.this.setLoading(false);
                return super.onLoad(responseData);
            }

            // On a response, shows a confirmation bar if the view still exists; the list is not
            // reloaded here.
            @Override
            public void onResponse(ResponseData responseData) {
                View view = TweetFragment.this.getView();
                if (view == null) {
                    return;
                }

                Bar.make(view, R.string.event_tweet_complete_message, -1).show();
            }
        });
    }
}
