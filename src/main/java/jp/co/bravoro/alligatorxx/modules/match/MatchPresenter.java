/*
 * Drives the match card screen: it fills the card adapter from the repository, decides whether to
 * keep cached cards or fetch new ones, and turns swipes, taps and button clicks into repository
 * calls and view updates. It registers itself as the repository's callback, so network results
 * come back through successLoadItems, failedLoadItems, successYes and the now-nope callbacks. The
 * view can be detached by unsubscribe at any time, so each view call is guarded by a null check,
 * including those inside delayed runnables. A short isProcessing window stops the yes and no
 * buttons from starting overlapping card animations.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.os.Handler;
import android.view.MotionEvent;

import java.sql.Timestamp;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.net.Result;

public class MatchPresenter implements MatchContract.Presenter, MatchContract.Repository.Callback {
    private static final String TAG = MatchPresenter.class.getSimpleName();
    /**
     * 4 * 60 * 60 = 14400 seconds; isExpiredCache multiplies it by 1000 to get 14,400,000 ms,
     * which still fits in an int before it is added to the long load time.
     */
    private static final int CACHE_EXPIRED_SECONDS = 4 * 60 * 60;
    // キャッシュ（ローカルデータ）の有効期限（秒）
    // 前回キャッシュから経った時間（秒）がこの値を超えていた場合、キャッシュは使用できない

    private MatchContract.View view;
    private MatchContract.Repository repository;
    private MatchCardView.Adapter adapter;

    /**
     * Computed once in the constructor. loadTargets clears it when it forces a reload, so expiry can
     * force at most one reload per presenter instance.
     */
    private boolean isExpiredCache;

    /**
     * Set for 600 ms after a yes or no click, and while set further clicks are ignored;
     * finishTargetReversed can clear it before the timer fires.
     */
    private boolean isProcessing = false;

    MatchPresenter(final MatchContract.View view, final MatchCardView.Adapter adapter, final MatchContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        this.adapter = adapter;

        // The callback must be registered before any load, because the repository's response
        // handlers return early when no callback is set.
        this.repository.setCallback(this);
        // Cards already held locally are shown at once; a later load replaces them through
        // successLoadItems, which clears the adapter first.
        this.adapter.addAll(this.repository.getItems());

        isExpiredCache = isExpiredCache();
    }

    /**
     * Expired when now > lastLoaded + 14,400,000 ms. For example, with lastLoaded = 1,000,000, the
     * cache is still valid at 15,400,000 and expired at 15,400,001. The Timestamp only wraps
     * System.currentTimeMillis().
     */
    private boolean isExpiredCache() {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        return now.getTime() > repository.getLastLoadedTime() + CACHE_EXPIRED_SECONDS * 1000;
    }

    @Override
    public void loadTargets() {
        // Cached cards are kept only while at least one is still untreated and the cache has not
        // expired; otherwise a fresh load runs.
        if (this.repository.getUntreatedCount() != 0 && !isExpiredCache) {
            if (this.view == null) {
                return;
            }

            this.view.setProfileDetail();
            this.view.showHistoryButtonTutorial();

        } else {
            isExpiredCache = false;

            loadItems();
        }
    }

    @Override
    public void successLoadItems(final MatchRepository repository, final ArrayList<Match> items) {
        // The adapter is rebuilt from scratch so it holds exactly the list the repository just
        // saved.
        adapter.clear();

        final int count = items.size();
        for (int i = 0; i < count; i++) {
            final Match match = items.get(i);
            adapter.add(match);
        }

        // The adapter is updated before the view check, so the new cards are kept even when the
        // view has been detached.
        if (view == null) {
            return;
        }

        view.hideLoadMask();
        view.setProfileDetail();
        view.showHistoryButtonTutorial();
    }

    @Override
    public void failedLoadItems(final MatchRepository repository, final MatchRepository.MatchException e) {
        if (view == null) {
            return;
        }

        view.hideLoadMask();

        // Masks appear only when no untreated cards remain, so a failed refresh leaves any
        // remaining cards usable; a result other than the three cases below shows no mask.
        if (this.repository.getUntreatedCount() == 0) {
            switch (e.getResult()) {
                case FAILURE:
                    view.showFailureMask();
                    break;
                case MATCH_LIMIT:
                    view.showLimitMask();
                    break;
                case MATCH_EMPTY:
                    view.showEmptyMask();
                    break;
            }
        }
    }

    @Override
    public void successYes(final MatchRepository repository, final String publicKey) {
        // After a like is stored, loadTargets either keeps the current cards or reloads when none
        // are untreated.
        loadTargets();
    }

    @Override
    public void successRegisterNowNopes() {
        showHistory();
    }

    @Override
    public void failedRegisterNowNopes(MatchRepository repository, Result result) {
        if (view == null) {
            return;
        }

        // Undoes what onClickHistory set, the load mask and the disabled button, before reusing
        // the load-failure mask logic.
        view.hideLoadMask();
        view.setEnableHistoryButton(true);

        failedLoadItems(repository, new MatchRepository.MatchException(result));
    }

    @Override
    public void onClickNo() {
        if (view == null) {
            return;
        }

        // Debounce: a second click inside the 600 ms window started below is dropped.
        if (isProcessing) {
            return;
        }
        startProcessingTimer();

        if (view.isShowProfileDetail()) {
            view.hideProfileDetail();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // view is checked again inside the runnable because unsubscribe may clear it
                    // during the 400 ms delay.
                    if (view == null) {
                        return;
                    }

                    view.animateToNo();
                }
            }, 400L);

        } else {
            view.animateToNo();
        }
    }

    @Override
    public void onClickYes() {
        if (view == null) {
            return;
        }

        if (isProcessing) {
            return;
        }
        startProcessingTimer();

        if (view.isShowProfileDetail()) {
            view.hideProfileDetail();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same recheck as in onClickNo, since the view may be detached before the
                    // delayed yes animation runs.
                    if (view == null) {
                        return;
                    }

                    view.animateToYes();
                }
            }, 400L);

        } else {
            view.animateToYes();
        }
    }

    @Override
    public void onClickHistory() {
        if (view == null) {
            return;
        }

        view.setEnableHistoryButton(false);
        view.showLoadMask();

        // Locally stored No evaluations are sent first. The history screen then opens from
        // successRegisterNowNopes, or failedRegisterNowNopes re-enables the button.
        if (repository.getNoEvaluationsCount() > 0) {
            repository.registerNowNopes();

        } else {
            showHistory();
        }
    }

    private void showHistory() {
        if (view == null) {
            return;
        }

        view.hideLoadMask();
        view.navigateToMatchHistory();
        view.setEnableHistoryButton(true);
    }

    @Override
    public void actionFailureReload() {
        if (view == null) {
            return;
        }

        view.hideFailureMask();
        loadItems();
    }

    @Override
    public void actionLimitReload() {
        if (view == null) {
            return;
        }

        view.hideLimitMask();
        loadItems();
    }

    @Override
    public void actionEmptyReload() {
        if (view == null) {
            return;
        }

        view.hideEmptyMask();
        loadItems();
    }

    @Override
    public void actionPremium() {
        if (view == null) {
            return;
        }

        view.moveToPremium();
    }

    @Override
    public void actionNo(final int position) {
        // Positions at or beyond the adapter's count are ignored, so a stale swipe index never
        // reaches getItem.
        if (adapter.getCount() <= position) {
            return;
        }

        final Match target = adapter.getItem(position);

        if (target != null) {
            // A no is only recorded locally and is sent later with the next load or history click.
            // loadTargets then reloads only when no untreated cards remain or the cache flag is
            // still set.
            repository.ng(target.getPublicKey());

            loadTargets();
        }
    }

    @Override
    public void actionYes(final int position) {
        if (adapter.getCount() <= position) {
            return;
        }

        final Match target = adapter.getItem(position);

        if (target != null) {
            // When the opponent has already liked this card, the matching dialog is shown
            // immediately, before the like request goes out; loadTargets runs later from
            // successYes only if the server accepts the like.
            if (target.getOpponentEvaluation().equals("like")) {
                if (view != null) {
                    view.showMatching(target);
                }
            }

            repository.like(target.getPublicKey());
        }
    }

    @Override
    public void onCardClicked(final int pointX, final int pointY, final int thresholdX, final int thresholdY) {
        if (view == null) {
            return;
        }

        // Below thresholdY opens the profile detail. Above it, a tap left of thresholdX shows the
        // previous image and any other tap shows the next. For example, with thresholds (200,
        // 600), a tap at (100, 700) opens the detail and a tap at (100, 300) shows the previous
        // image.
        if (pointY > thresholdY) {
            view.showProfileDetail();

        } else if (pointX < thresholdX) {
            view.showPreviousImage();

        } else {
            view.showNextImage();
        }
    }

    @Override
    public void finishTargetReversed() {
        // Releases the click lock before the 600 ms timer would.
        isProcessing = false;
    }

    @Override
    public void onEmptyTargets() {
        if (view == null) {
            return;
        }
        view.showEmptyMask();
    }

    @Override
    public MatchCardView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public Match getTarget(final int position) {
        if (getAdapter().getCount() <= position) {
            return null;
        }
        return adapter.getItem(position);
    }

    @Override
    public void unsubscribe() {
        // Only the view is dropped; the repository callback stays set, so later responses still
        // update the adapter and then stop at the view checks.
        view = null;
    }

    private void loadItems() {
        // A load starts only with a view attached, because the load mask is shown before the
        // request.
        if (view == null || repository == null) {
            return;
        }

        view.showLoadMask();
        repository.loadItems();
    }

    private void startProcessingTimer() {
        isProcessing = true;

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread; the flag is then cleared on that thread after 600 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isProcessing = false;
            }
        }, 600L);
    }

    @Override
    public void finishFirstGuide() {
        repository.setFirstGuideDisplayStatus(true);
    }

    @Override
    public boolean wasFirstGuideDisplayed() {
        return repository.getFirstGuideDisplayStatus();
    }

    @Override
    public void finishHistoryButtonTutorial() {
        repository.setHistoryButtonTutorialDisplayStatus(true);
    }

    @Override
    public boolean wasHistoryButtonTutorialDisplayed() {
        return repository.getHistoryButtonTutorialDisplayStatus();
    }

    @Override
    public void showPreviousProfileImage() {
        if (view == null) {
            return;
        }

        view.showPreviousProfileImage();
    }

    @Override
    public void showNextProfileImage() {
        if (view == null) {
            return;
        }

        view.showNextProfileImage();
    }

    @Override
    public void onTouchProfilePhoto(MotionEvent event) {}
}
