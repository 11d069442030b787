package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;

/**
 * The recommended users of OtherActivity: a tapped user opens that user's profile, the premium
 * button the premium induction.
 */
class OtherRecommendListener implements LayoutHelper.OnRecommendClickListener {
    private final OtherActivity activity;

    OtherRecommendListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentButtonTap() {
        Dialogs.showInductionPremiumDialog(activity.getSupportFragmentManager());
    }

    @Override
    public void onUserTap(String publicKey) {
        ActivityLauncher.start(activity, OtherActivity.class, publicKey);
    }
}
