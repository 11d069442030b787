package jp.co.bravoro.alligatorxx.activity;

import android.view.animation.Animation;

/**
 * The appeal button's fade-in in EventOtherActivity after a type selection: once it ends the
 * button holds still at its new state.
 */
class AnimationEndListener implements Animation.AnimationListener {
    private final EventOtherActivity activity;

    AnimationEndListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.findViewById(jp.co.bravoro.alligatorxx.R.id.event_appeal_button).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
