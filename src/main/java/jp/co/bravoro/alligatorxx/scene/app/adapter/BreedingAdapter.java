/*
 * Shows IBreeding items as grid cells in a RecyclerView, each bound to a profile-icon holder that
 * also has a distance label. Every position maps to BREED, and the adapter overrides BaseAdapter's
 * limit and banner-chance settings.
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
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreeding;

public class BreedingAdapter extends BaseAdapter<IBreeding> {
    public static final int BREED = 0;

    @Override
    public int getLimit() {
        return 60;
    }

    @Override
    public int getBannerChance() {
        // Derived from the limit: 60 / 30 = 2. Integer division means changing getLimit also
        // changes this value, and a limit of 45 would give 1.
        return getLimit() / 30;
    }

    public BreedingAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int findItemViewType(int position) {
        return BREED;
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BREED) {
            View v = getLayoutInflater().inflate(R.layout.grid, parent, false);
            v.setOnClickListener(this);

            return new ItemViewHolder(v);
        }

        // Any view type other than BREED gets no holder.
        return null;
    }

    /**
     * Extends the shared profile-icon holder with the TextView found at R.id.distance in the grid
     * layout.
     */
    public static class ItemViewHolder extends ProfileIconViewHolder {
        public TextView distanceTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.distanceTextView = itemView.findViewById(R.id.distance);
        }
    }
}
