/*
 * Builds RecyclerView rows for ITweet entries with one row kind. Each row inflates
 * event_tweet_item, sends its clicks to the adapter, and is wrapped in a TweetViewHolder that adds
 * distance, tweet, profile and date text views to the shared profile-icon views.
 */
package jp.co.bravoro.alligatorxx.scene.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ITweet;

public class TweetAdapter extends BaseAdapter<ITweet> {
    /**
     * Only row kind; findItemViewType returns it for every position.
     */
    private static final int TWEET = 0;

    public TweetAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Any view type other than TWEET leaves holder null and returns it.
     */
    @Override
    public BaseViewHolder forgeViewHolder(@NonNull ViewGroup parent, int viewType){
        BaseViewHolder holder = null;
        final LayoutInflater inflater = getLayoutInflater();
        switch (viewType) {
            case TWEET:
                View view = inflater.inflate(R.layout.event_tweet_item, parent, false);
                view.setOnClickListener(this);
                holder = new TweetViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        return TWEET;
    }

    /**
     * The field lookups must match ids in event_tweet_item, since findViewById returns null for an
     * id the layout lacks.
     */
    public static class TweetViewHolder extends ProfileIconViewHolder {
        public TextView distanceTextView;
        public TextView tweetTextView;
        public TextView profileTextView;
        public TextView dateTextView;

        TweetViewHolder(@NonNull View itemView) {
            super(itemView);
            distanceTextView = itemView.findViewById(R.id.distance);
            tweetTextView = itemView.findViewById(R.id.tweet);
            profileTextView = itemView.findViewById(R.id.profile);
            dateTextView = itemView.findViewById(R.id.date);
        }
    }
}
