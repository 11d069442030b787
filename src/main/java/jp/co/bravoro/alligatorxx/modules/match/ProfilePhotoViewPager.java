package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Photo pager of the profile detail that remembers where the last touch went down and hands its
 * touches to a gesture listener (taps left or right of the middle step through the photos).
 */
public class ProfilePhotoViewPager extends ViewPager {
    private GestureDetector gestureDetector;
    private int pointX;
    private int pointY;
    private int thresholdX;

    public ProfilePhotoViewPager(Context context) {
        super(context);
    }

    public ProfilePhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(GestureDetector.OnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pointX = (int) event.getX();
            pointY = (int) event.getY();
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The middle of the pager's width divides previous from next.
        thresholdX = MeasureSpec.getSize(widthMeasureSpec) / 2;
    }

    public int getPointX() {
        return pointX;
    }

    public int getPointY() {
        return pointY;
    }

    public int getThresholdX() {
        return thresholdX;
    }
}
