/*
 * Extends the pull-to-refresh library's scroll view without changing its behaviour, and declares
 * only the two-argument constructor that layout inflation uses.
 */
package jp.co.bravoro.alligatorxx.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class BasePullToRefreshScrollView extends PullToRefreshScrollView{
    public BasePullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
