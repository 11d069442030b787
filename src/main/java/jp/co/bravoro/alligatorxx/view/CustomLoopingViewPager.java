package jp.co.bravoro.alligatorxx.view;

import android.content.Context;
import android.util.AttributeSet;

import com.asksira.loopingviewpager.LoopingViewPager;

/**
 * The looping, self-paging ViewPager of the pickup row; the pickup screens pause and resume its
 * auto scroll as the row is touched or the screen leaves.
 */
public class CustomLoopingViewPager extends LoopingViewPager {
    public CustomLoopingViewPager(Context context) {
        super(context);
    }

    public CustomLoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
