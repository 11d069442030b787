/*
 * Ends the first-use guide when the guide view is tapped. The tapped view fades out and is removed
 * from layout. The card stack then switches to NormalCardEventListener, so swipes and card clicks
 * follow the regular handling, and the presenter is told that the guide is finished.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.co.bravoro.alligatorxx.R;

class FirstGuideClickEventListener implements View.OnClickListener {
    private Context context;
    private MatchCardStackView cardStackView;
    private MatchContract.Presenter presenter;

    FirstGuideClickEventListener(Context context, MatchContract.Presenter presenter, MatchCardStackView cardStackView) {
        this.cardStackView = cardStackView;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // アニメーション
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        v.startAnimation(fadeOut);
        v.setVisibility(View.GONE);

        // 通常のカードイベント処理へ切替
        cardStackView.setCardEventListener(new NormalCardEventListener(presenter, cardStackView));
        // 初回ガイドを終了
        presenter.finishFirstGuide();
    }
}
