package jp.co.bravoro.alligatorxx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The pull-to-refresh list of the location screen; a header (the location banner) can be put
 * above its rows.
 */
public class LocationListView extends PullToRefreshListView {
    public LocationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeader(View header) {
        getRefreshableView().addHeaderView(header);
    }
}
