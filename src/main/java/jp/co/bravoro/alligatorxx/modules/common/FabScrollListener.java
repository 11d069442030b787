package jp.co.bravoro.alligatorxx.modules.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the scroll-to-top button while the list can still scroll up, and hides it at the top.
 */
public abstract class FabScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView.canScrollVertically(-1)) {
            showFab();
        } else {
            hideFab();
        }
    }

    public abstract void showFab();

    public abstract void hideFab();
}
