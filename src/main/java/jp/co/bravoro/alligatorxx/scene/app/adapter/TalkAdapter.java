/*
 * Shows talk rows in a RecyclerView with a single row type: findItemViewType returns TALK for
 * every position, and forgeViewHolder inflates talk_item with the adapter itself as the row's
 * click listener. TalkViewHolder only looks up the name, country, distance, profile, date and
 * unread text views; nothing in this class fills them with data.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ITalk;

public class TalkAdapter extends BaseAdapter<ITalk> {

    private static final int TALK = 0;


    public TalkAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Only TALK is handled; any other view type would return a null holder.
        switch(viewType) {
            case TALK: {
                View view = getLayoutInflater().inflate(R.layout.talk_item, parent, false);
                view.setOnClickListener(this);
                holder = new TalkViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        return TALK;
    }

    public static class TalkViewHolder extends ProfileIconViewHolder {
        public TextView nameTextView;
        public TextView countryTextView;
        public TextView distanceTextView;
        public TextView profileTextView;
        public TextView dateTextView;
        public TextView unreadTextView;

        /**
         * Looks up each child view once per inflated row, so binding need not repeat findViewById
         * calls.
         */
        TalkViewHolder(View view) {
            super(view);
            this.nameTextView = view.findViewById(R.id.name);
            this.countryTextView = view.findViewById(R.id.country);
            this.distanceTextView = view.findViewById(R.id.distance);
            this.profileTextView = view.findViewById(R.id.profile);
            this.dateTextView = view.findViewById(R.id.date);
            this.unreadTextView = view.findViewById(R.id.unread);
        }
    }
}
