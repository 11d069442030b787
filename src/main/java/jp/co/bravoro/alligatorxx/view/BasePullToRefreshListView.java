/*
 * Subclasses LocationListView, passing the context and XML attributes straight to its constructor
 * and adding nothing else.
 */
package jp.co.bravoro.alligatorxx.view;

import android.content.Context;
import android.util.AttributeSet;

public class BasePullToRefreshListView extends LocationListView {
    public BasePullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
