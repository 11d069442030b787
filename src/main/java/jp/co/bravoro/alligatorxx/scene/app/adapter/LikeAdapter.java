/*
 * Builds like-list rows for a RecyclerView through BaseAdapter's hooks: every position gets the
 * one view type, and forgeViewHolder inflates like_item, makes this adapter the row's click
 * listener and wraps the row in a LikeViewHolder holding the name, country, profile text and date
 * views.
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
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILike;

/**
 * List of users who sent or received a like; a tap on a row reaches the item listener.
 */
public class LikeAdapter extends BaseAdapter<ILike> {

    private static final int LIKE = 0;

    public LikeAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.like_item, parent, false);
        view.setOnClickListener(this);
        return new LikeViewHolder(view);
    }

    @Override
    public int findItemViewType(int position) {
        return LIKE;
    }

    /**
     * Extends ProfileIconViewHolder rather than BaseViewHolder, so whatever that class does with
     * the row in its constructor happens before these four views are looked up.
     */
    public static class LikeViewHolder extends ProfileIconViewHolder{
        public TextView nameTextView;
        public TextView countryTextView;
        public TextView profileTextView;
        public TextView dateTextView;

        LikeViewHolder(View view){
            super(view);
            nameTextView = (TextView)view.findViewById(R.id.name);
            countryTextView = (TextView)view.findViewById(R.id.country);
            profileTextView = (TextView)view.findViewById(R.id.profile);
            dateTextView = (TextView)view.findViewById(R.id.date);
        }
    }

}
