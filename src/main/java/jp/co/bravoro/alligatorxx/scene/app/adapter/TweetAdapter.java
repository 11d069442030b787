/*
 * Binds ITweet items to RecyclerView rows inflated from the tweet item layout. Every row uses the
 * TWEET view type and a TwitterViewHolder that caches its title, description and date views. Taps
 * on a row go to this adapter, which is set as the row's click listener.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Tweet;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ITweet;

public class TweetAdapter extends BaseAdapter<ITweet> {
    public static final int TWEET = 0;

    /**
     * Looks up the three text views once per inflated row, so binding code can set them directly
     * without searching again.
     */
    public static class TwitterViewHolder extends BaseViewHolder {
        public TextView titleTextView;
        public TextView descriptionTextView;
        public TextView dateTextView;

        public TwitterViewHolder(View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.title);
            this.descriptionTextView = itemView.findViewById(R.id.description);
            this.dateTextView = itemView.findViewById(R.id.date);
        }
    }

    public TweetAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int findItemViewType(int position) {
        ITweet tweet = get(position);
        boolean twitter = tweet instanceof Tweet;

        // Every position returns TWEET, so forgeViewHolder always inflates the tweet layout.
        return TWEET;
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TWEET) {
            View v = getLayoutInflater().inflate(R.layout.tweet_item, parent, false);
            // Making the adapter the row's click listener sends taps to its onClick handling.
            v.setOnClickListener(this);

            return new TwitterViewHolder(v);
        }

        // Any view type other than TWEET gets no holder.
        return null;
    }
}
