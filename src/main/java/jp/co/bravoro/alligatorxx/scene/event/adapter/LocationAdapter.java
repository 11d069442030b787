/*
 * Builds grid cells for ILocation entries with one row kind and the grid layout. It also overrides
 * getLimit so that the value comes from a stored integer setting rather than BaseAdapter's own.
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
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ILocation;

public class LocationAdapter extends BaseAdapter<ILocation> {
    /**
     * Public, unlike the other adapters' row constants; findItemViewType returns it for every
     * position.
     */
    public static final int LOCATION = 0;

    public LocationAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Reads the integer stored under "grid_count" through User.getInt, passing 60 as the default
     * argument.
     */
    @Override
    public int getLimit(){
        return User.getInt("grid_count", 60);
    }

    /**
     * The local is typed as ItemViewHolder, this adapter's own holder; an unknown view type
     * returns null.
     */
    @Override
    public BaseViewHolder forgeViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        final LayoutInflater inflater = getLayoutInflater();
        switch (viewType) {
            case LOCATION:
                View view = inflater.inflate(R.layout.grid, parent, false);
                view.setOnClickListener(this);
                holder = new ItemViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        return LOCATION;
    }

    /**
     * Adds only the distance label to the shared profile-icon views.
     */
    public static class ItemViewHolder extends ProfileIconViewHolder {
        public TextView distanceTextView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            distanceTextView = itemView.findViewById(R.id.distance);
        }
    }
}
