// Stand-in for com.asksira:LoopingViewPager (JitPack only, not in the app's library set): a ViewPager
// that pages on by itself every interval and reports the indicator position of its looping pages; over an
// infinite LoopingPagerAdapter it starts on the first item and jumps from the copies at either end to the item
// they copy.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 5000;
    private boolean isAutoScroll = true;
    private boolean paused = false;
    private IndicatorPageChangeListener indicatorPageChangeListener;
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() == null || !isAutoScroll || paused || getAdapter().getCount() < 2) {
                return;
            }
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            handler.postDelayed(this, interval);
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the library's own XML attributes, such as infinite, auto-scroll or
     * interval, and passes attrs only to ViewPager.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorProgress(getIndicatorPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(getIndicatorPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof LoopingPagerAdapter
                        && ((LoopingPagerAdapter<?>) getAdapter()).isInfinite()) {
                    int listCount = ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
                    if (getCurrentItem() == 0) {
                        setCurrentItem(listCount, false);
                    } else if (getCurrentItem() > listCount) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite()) {
            setCurrentItem(1, false);
        }
    }

    private int getIndicatorPosition(int position) {
        if (getAdapter() instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) getAdapter()).getListPosition(position);
        }
        int count = getIndicatorCount();
        return count == 0 ? 0 : position % count;
    }

    public int getIndicatorCount() {
        if (getAdapter() instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
        }
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        this.indicatorPageChangeListener = listener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        resumeAutoScroll();
    }

    public void setAutoScroll(boolean isAutoScroll) {
        this.isAutoScroll = isAutoScroll;
        resumeAutoScroll();
    }

    public void pauseAutoScroll() {
        paused = true;
        handler.removeCallbacks(autoScrollRunnable);
    }

    public void resumeAutoScroll() {
        paused = false;
        handler.removeCallbacks(autoScrollRunnable);
        if (isAutoScroll) {
            handler.postDelayed(autoScrollRunnable, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }
}
