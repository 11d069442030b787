package jp.co.bravoro.alligatorxx.common;

import android.content.Context;

/**
 * A divider between the items of a RecyclerView list, drawn in the given orientation
 * (0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
