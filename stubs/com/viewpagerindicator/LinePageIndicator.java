// Stand-in for com.viewpagerindicator (JakeWharton's ViewPagerIndicator, JitPack/JCenter only, not served
// here): a row of lines, one for each page of the pager, the current one drawn opaque.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LinePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * The library throws IllegalStateException when the pager has no adapter and replaces its
     * earlier listener; here neither happens, and a pager without adapter just draws nothing.
     */
    public void setViewPager(ViewPager view, int initialPosition) {
        viewPager = view;
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        currentPage = initialPosition;
        view.setCurrentItem(initialPosition);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float gap = 4f;
        float width = (getWidth() - gap * (count + 1)) / count;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == currentPage ? 255 : 96);
            float left = gap + i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
        }
    }
}
