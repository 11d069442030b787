/*
 * Extends the card stack to remember where each touch went down and how large the stack was
 * measured to be. dispatchTouchEvent stores the ACTION_DOWN coordinates before passing the event
 * on, and onMeasure derives two thresholds from the width and height specs. The four getters
 * expose these values, which line up with the four arguments of Presenter.onCardClicked.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yuyakaido.android.cardstackview.CardStackView;

public class MatchCardStackView extends CardStackView {
    private int pointX;
    private int pointY;
    private int thresholdX;
    private int thresholdY;

    public MatchCardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MatchCardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchCardStackView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down action updates the point, so later moves of the same gesture leave it at
        // the first contact, truncated to whole pixels.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pointX = (int) event.getX();
            pointY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The thresholds come from the spec sizes whatever the spec mode. Height is divided by 4
        // before it is multiplied by 3, so a height of 1002 gives 250 * 3 = 750.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // MEMO: カード表示領域の横半分を、画像の中央とみなす
        thresholdX = MeasureSpec.getSize(widthMeasureSpec) / 2;

        // MEMO: カード表示領域の縦の3/4までを画像と見なす
        thresholdY = MeasureSpec.getSize(heightMeasureSpec) / 4 * 3;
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

    public int getThresholdY() {
        return thresholdY;
    }
}
