/*
 * Handles card stack events while the first-use guide is active. A swipe becomes a presenter call,
 * left as No and right as Yes, and a click on a card fades in the guide view held here. The
 * presenter, context, card stack and guide view are fixed at construction, and the listener keeps
 * no other state.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;

import jp.co.bravoro.alligatorxx.R;

class FirstGuideCardEventListener implements CardStackView.CardEventListener {
    private MatchContract.Presenter presenter;
    private View firstGuideView;
    private Context context;
    private CardStackView cardView;

    FirstGuideCardEventListener(MatchContract.Presenter presenter, Context context, CardStackView cardView, View firstGuideView) {
        this.presenter = presenter;
        this.firstGuideView = firstGuideView;
        this.context = context;
        this.cardView = cardView;
    }

    @Override
    public void onCardDragging(float percentX, float percentY) {
    }

    @Override
    public void onCardSwiped(SwipeDirection direction) {
        // The presenter gets the index one below the stack's current top index, so a top index of
        // 4 reports card 3.
        int index = cardView.getTopIndex() - 1;

        switch (direction) {
            case Left:
                presenter.actionNo(index);
                break;
            case Right:
                presenter.actionYes(index);
                break;
            // Directions other than Left and Right lead to no presenter call.
            default:
                break;
        }
    }

    @Override
    public void onCardReversed() {
    }

    @Override
    public void onCardMovedToOrigin() {
    }

    @Override
    public void onCardClicked(int index) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        firstGuideView.startAnimation(anim);
        firstGuideView.setVisibility(View.VISIBLE);
        // Removes any plain click listener on the card stack; the clicked index itself is not
        // used.
        cardView.setOnClickListener(null);
    }
}
