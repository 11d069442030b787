/*
 * Turns single taps on the profile photo pager into image navigation: taps left of the pager's
 * threshold show the previous image and all others the next, and the raw event is then passed to
 * the presenter.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ProfilePhotoViewPagerTapListener extends GestureDetector.SimpleOnGestureListener {

    private ProfilePhotoViewPager viewPager;
    private MatchContract.Presenter presenter;

    ProfilePhotoViewPagerTapListener(final ProfilePhotoViewPager viewPager, final MatchContract.Presenter presenter) {
        this.presenter = presenter;
        this.viewPager = viewPager;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (viewPager.getPointX() < viewPager.getThresholdX()) {
            presenter.showPreviousProfileImage();

        } else {
            presenter.showNextProfileImage();
        }

        presenter.onTouchProfilePhoto(e);

        // Returning true marks the tap as handled.
        return true;
    }
}
