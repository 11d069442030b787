package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Photo pager of a match card. It takes no drags itself, so a drag moves the card; its page is
 * changed by the screen (taps on the card step through the photos).
 */
public class MatchHoldableViewPager extends ViewPager {

    public MatchHoldableViewPager(Context context) {
        super(context);
    }

    public MatchHoldableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
