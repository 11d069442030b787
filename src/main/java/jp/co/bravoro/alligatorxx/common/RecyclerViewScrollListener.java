/*
 * Turns RecyclerView scroll events into two hooks. On every onScrolled call it fires onLoadMore
 * while the last adapter item is visible, then passes the first visible position to onScroll. The
 * position helpers cast to LinearLayoutManager, so other layout managers fail unless those helpers
 * are overridden.
 */
package jp.co.bravoro.alligatorxx.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = getLastVisibleItemPosition(layoutManager);
        // With an empty list both sides are -1 (no visible position and zero items), so onLoadMore
        // fires then too. It also fires on every further scroll event while the end stays visible.
        if (lastVisibleItem == totalItemCount - 1) {
            onLoadMore();
        }
        int itemPosition = getFirstVisibleItemPosition(layoutManager);
        onScroll(itemPosition);
    }

    public int getFirstVisibleItemPosition(RecyclerView.LayoutManager layoutManager){
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    public int getLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager){
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    public void onScroll(int position){
    }

    public abstract void onLoadMore();

}
