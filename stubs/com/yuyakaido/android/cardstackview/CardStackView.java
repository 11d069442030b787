// Stand-in for com.yuyakaido.android:card-stack-view 1.x (JitPack/JCenter only, not served here): shows
// the adapter's item at the top index as the top card. swipe() plays the given animation on it, moves
// the top index on and reports the direction; reverse() brings the last swiped card back; a tap on the
// card reports its index. Dragging a card by hand is not taken over.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.yuyakaido.android.cardstackview.internal.CardContainerView;

public class CardStackView extends FrameLayout {

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private ArrayAdapter<?> adapter;
    private CardEventListener cardEventListener;
    private CardContainerView topView;
    private int topIndex;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onInvalidated() {
            topIndex = 0;
            update();
        }
    };

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        this.topIndex = 0;
        adapter.registerDataSetObserver(observer);
        update();
    }

    public void setCardEventListener(CardEventListener listener) {
        this.cardEventListener = listener;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public CardContainerView getTopView() {
        return topView;
    }

    public void swipe(SwipeDirection direction, AnimatorSet cardAnimationSet) {
        swipe(direction, cardAnimationSet, null);
    }

    public void swipe(final SwipeDirection direction, AnimatorSet cardAnimationSet, AnimatorSet overlayAnimationSet) {
        if (adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        if (overlayAnimationSet != null) {
            overlayAnimationSet.start();
        }
        cardAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                topIndex++;
                update();
                if (cardEventListener != null) {
                    cardEventListener.onCardSwiped(direction);
                }
            }
        });
        cardAnimationSet.start();
    }

    public void reverse() {
        if (topIndex == 0) {
            return;
        }
        // The card comes back at once with no animation, while the library animates the reversed
        // card back into place.
        topIndex--;
        update();
        if (cardEventListener != null) {
            cardEventListener.onCardReversed();
        }
    }

    /**
     * Only the top card is built here, as a new container with a fresh adapter view each time, so
     * no cards show beneath it; the library stacks several cards (its visible count) behind the
     * top one.
     */
    private void update() {
        removeAllViews();
        topView = null;
        if (adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        topView = new CardContainerView(getContext());
        topView.getContentContainer().addView(adapter.getView(topIndex, null, topView.getContentContainer()));
        topView.setOnClickListener(v -> {
            if (cardEventListener != null) {
                cardEventListener.onCardClicked(topIndex);
            }
        });
        addView(topView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
