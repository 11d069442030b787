/*
 * Wraps either a SwipeRefreshLayout or a SwipyRefreshLayout behind one set of methods, so callers
 * need not know which widget a layout uses. The constructor records which kind of view it was
 * given in type. Each method branches on type and forwards the call to the matching field. Refresh
 * callbacks from both widgets are turned into this class's own Direction enum before they reach
 * the caller's listener.
 */
package jp.co.bravoro.alligatorxx.fragment;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class SwipeRefreshLayoutProxy {
    private static final int SWIPE = 0;
    private static final int SWIPY = 1;

    /**
     * Set once in the constructor and read by every forwarding method to pick which of the two
     * layout fields to call; each branch of the constructor assigns only the field that matches
     * the type it sets.
     */
    private int type;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipyRefreshLayout swipyRefreshLayout;

    /**
     * SwipeRefreshLayout is tested first and SwipyRefreshLayout second, so a view that passes the
     * first test is never treated as the second kind.
     */
    public SwipeRefreshLayoutProxy(ViewGroup view) {
        if (view instanceof SwipeRefreshLayout) {
            type = SWIPE;
            swipeRefreshLayout = (SwipeRefreshLayout) view;
        } else if (view instanceof SwipyRefreshLayout) {
            type = SWIPY;
            swipyRefreshLayout = (SwipyRefreshLayout) view;
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        if (type == SWIPE) {
            swipeRefreshLayout.setColorSchemeResources(colorResIds);
        } else if (type == SWIPY) {
            swipyRefreshLayout.setColorSchemeResources(colorResIds);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (type == SWIPE) {
            swipeRefreshLayout.setRefreshing(refreshing);
        } else if (type == SWIPY) {
            swipyRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        if (type == SWIPE) {
            // This widget's callback carries no direction, so the caller's listener always
            // receives Direction.TOP from it.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    listener.onRefresh(Direction.TOP);
                }
            });
        } else if (type == SWIPY) {
            swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection direction) {
                    // Starts at TOP and changes only for BOTTOM or BOTH, so TOP and any other
                    // value both map to TOP; for example, SwipyRefreshLayoutDirection.BOTTOM is
                    // passed on as Direction.BOTTOM.
                    Direction d = Direction.TOP;
                    if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                        d = Direction.BOTTOM;
                    } else if (direction == SwipyRefreshLayoutDirection.BOTH) {
                        d = Direction.BOTH;
                    }
                    listener.onRefresh(d);
                }
            });
        }
    }

    public boolean isRefreshing() {
        if (type == SWIPE) {
            return swipeRefreshLayout.isRefreshing();
        } else if (type == SWIPY) {
            return swipyRefreshLayout.isRefreshing();
        }
        return false;
    }

    /**
     * The two widgets name this setter differently; the same int is forwarded unchanged to
     * whichever one is wrapped.
     */
    public void setProgressBackgroundColorSchemeResource(int color) {
        if (type == SWIPE) {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(color);
        } else if (type == SWIPY) {
            swipyRefreshLayout.setProgressBackgroundColor(color);
        }
    }

    public void setEnabled(boolean isEnabled) {
        if (type == SWIPE) {
            swipeRefreshLayout.setEnabled(isEnabled);
        } else if (type == SWIPY) {
            swipyRefreshLayout.setEnabled(isEnabled);
        }
    }

    /**
     * A single callback shape for both widgets; the direction is the one mapped in
     * setOnRefreshListener.
     */
    public interface OnRefreshListener {
        void onRefresh(Direction direction);
    }

    public enum Direction {
        TOP,
        BOTTOM,
        BOTH
    }
}
