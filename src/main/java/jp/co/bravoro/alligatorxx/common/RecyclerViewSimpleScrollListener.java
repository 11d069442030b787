/*
 * Each onScrolled call first shows or hides a floating action button from the scroll direction,
 * then calls onLoadMore when the last adapter item is visible. Subclasses supply all three
 * actions, and position lookups assume a LinearLayoutManager.
 */
package jp.co.bravoro.alligatorxx.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewSimpleScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        operationFab(recyclerView, dy);

        if (shouldLoadMore(recyclerView, dy)) onLoadMore();
    }

    public int getFirstVisibleItemPosition(RecyclerView.LayoutManager layoutManager){
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    public int getLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager){
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    public boolean shouldLoadMore(RecyclerView recyclerView, int dy) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int totalItemCount = layoutManager.getItemCount();

        // Adapter positions are zero-based, so with 20 items this is true once position 19 is
        // visible.
        return getLastVisibleItemPosition(layoutManager) == totalItemCount - 1;
    }

    /**
     * The button shows only while scrolling up (dy < 0) with content still above. At the top, on
     * downward scrolls or with dy == 0 it is hidden.
     */
    private void operationFab(RecyclerView recyclerView, int dy) {
        if (!recyclerView.canScrollVertically(-1)) {
            hideFab();
        } else if (dy < 0) {
            showFab();
        } else {
            hideFab();
        }
    }

    public abstract void onLoadMore();

    public abstract void hideFab();

    public abstract void showFab();
}
