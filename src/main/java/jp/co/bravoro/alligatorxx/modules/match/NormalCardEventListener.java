/*
 * Turns card-stack gestures into presenter calls. A left swipe is a no and a right swipe a yes. A
 * reversal releases the presenter's click lock, and a tap passes the stack's last touch point and
 * thresholds so the presenter can resolve the tap region.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;

class NormalCardEventListener implements CardStackView.CardEventListener {

    private MatchCardStackView cardStackView;
    private MatchContract.Presenter presenter;

    NormalCardEventListener(final MatchContract.Presenter presenter, final MatchCardStackView cardStackView) {
        this.cardStackView = cardStackView;
        this.presenter = presenter;
    }

    @Override
    public void onCardDragging(float percentX, float percentY) {}

    @Override
    public void onCardSwiped(SwipeDirection direction) {
        // The swiped card is taken as the one just below the current top index; for example, a top
        // index of 3 reports position 2. Swipes in any other direction are ignored.
        int index = cardStackView.getTopIndex() - 1;

        switch (direction) {
            case Left:
                presenter.actionNo(index);
                break;

            case Right:
                presenter.actionYes(index);
                break;
        }
    }

    @Override
    public void onCardReversed() {
        presenter.finishTargetReversed();
    }

    @Override
    public void onCardMovedToOrigin() {}

    @Override
    public void onCardClicked(int index) {
        presenter.onCardClicked(
                cardStackView.getPointX(),
                cardStackView.getPointY(),
                cardStackView.getThresholdX(),
                cardStackView.getThresholdY()
        );
    }
}
