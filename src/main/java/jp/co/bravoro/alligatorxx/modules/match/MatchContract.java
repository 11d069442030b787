/*
 * Declares the contracts of the match screen. View holds the display operations a presenter
 * drives, Presenter takes user actions and card events, Repository loads and evaluates matches and
 * reports through its Callback, DataStore keeps the local list and per-key evaluation status, and
 * DataStoreDriver persists them. MatchDataStore implements DataStore and forwards storage calls to
 * a driver. The first-guide listeners call Presenter methods when a card is swiped or the guide is
 * tapped.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.modules.match.model.EvaluateStatus;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.net.Result;

public interface MatchContract {
    interface View {
        void showNextProfileImage();
        void showPreviousProfileImage();
        void setProfileDetail();
        boolean isShowProfileDetail();
        void showProfileDetail();
        void hideProfileDetail();
        void showNextImage();
        void showPreviousImage();
        void showFailureMask();
        void hideFailureMask();
        void showEmptyMask();
        void hideEmptyMask();
        void showLimitMask();
        void hideLimitMask();
        void showLoadMask();
        void hideLoadMask();
        void navigateToMatchHistory();
        void setEnableHistoryButton(Boolean enabled);
        void showHistoryButtonTutorial();
        void showMatching(Match target);
        void animateToNo();
        void animateToYes();
        void moveToPremium();
        void failureToEvaluateAsYes();
    }
    interface Presenter {
        void onClickYes();
        void onClickNo();
        void onClickHistory();
        void finishFirstGuide();
        void finishHistoryButtonTutorial();
        boolean wasFirstGuideDisplayed();
        boolean wasHistoryButtonTutorialDisplayed();
        /**
         * The index is a card stack position; FirstGuideCardEventListener passes the top index
         * minus one.
         */
        void actionYes(int index);
        void actionNo(int index);
        void actionEmptyReload();
        void actionLimitReload();
        void actionFailureReload();
        void actionPremium();
        void showNextProfileImage();
        void showPreviousProfileImage();
        void unsubscribe();
        /**
         * The four values match MatchCardStackView's touch-down point and thresholds: thresholdX
         * is half the width and thresholdY is three quarters of the height.
         */
        void onCardClicked(int pointX, int pointY, int thresholdX, int thresholdY);
        void onTouchProfilePhoto(MotionEvent e);
        void loadTargets();
        void onEmptyTargets();
        MatchCardView.Adapter getAdapter();
        Match getTarget(int index);
        void finishTargetReversed();
    }
    interface Repository {
        void setCallback(Callback callback);
        void loadItems();
        ArrayList<Match> getItems();
        void registerNowNopes();
        void like(String publicKey);
        void ng(String publicKey);
        void clear();
        void setFirstGuideDisplayStatus(boolean status);
        boolean getFirstGuideDisplayStatus();
        void setHistoryButtonTutorialDisplayStatus(boolean status);
        boolean getHistoryButtonTutorialDisplayStatus();
        long getLastLoadedTime();
        int getNoEvaluationsCount();
        int getUntreatedCount();
        /**
         * Each callback receives the concrete MatchRepository, which ties this callback type to
         * that class instead of to the Repository interface.
         */
        interface Callback {
            void successLoadItems(MatchRepository repository, ArrayList<Match> items);
            void failedLoadItems(MatchRepository repository, MatchRepository.MatchException e);
            void successYes(MatchRepository repository, String publicKey);
            void successRegisterNowNopes();
            void failedRegisterNowNopes(MatchRepository repository, Result result);
        }
    }
    interface DataStore {
        /**
         * MatchDataStore stores the JSON through the driver, marks every parsed item Untreated,
         * and returns the list the driver parsed.
         */
        ArrayList<Match> saveItems(String json);
        void clear();
        /**
         * In MatchDataStore this only drops the keys' statuses from memory; the item list and the
         * persisted statuses stay as they are until the next save.
         */
        void remove(ArrayList<String> publicKeys);
        void evaluateNo(String publicKey);
        void evaluateYes(String publicKey);
        void setFirstGuideDisplayStatus(boolean status);
        boolean getFirstGuideDisplayStatus();
        void setHistoryButtonTutorialDisplayStatus(boolean status);

        boolean getHistoryButtonTutorialDisplayStatus();

        ArrayList<Match> getItems();
        /**
         * Returns the public keys whose status equals the given one.
         */
        ArrayList<String> extractKeys(EvaluateStatus status);
        void updateLastLoadedTime();
        long getLastLoadedTime();
        /**
         * MatchDataStore reads this from the driver and not from its in-memory map, so keys
         * dropped by remove can still appear here.
         */
        public HashMap<String, EvaluateStatus> getAllStatus();
    }
    interface DataStoreDriver {
        ArrayList<Match> getItems();
        void saveItems(String json);
        void clear();
        void saveAllStatus(HashMap<String, EvaluateStatus> allStatus);
        void setFirstGuideDisplayStatus(boolean status);
        boolean getFirstGuideDisplayStatus();
        void setHistoryButtonTutorialDisplayStatus(boolean status);
        boolean getHistoryButtonTutorialDisplayStatus();
        /**
         * Receives milliseconds since the epoch from MatchDataStore.updateLastLoadedTime.
         */
        void updateLastLoadedTime(long time);
        long getLastLoadedTime();
        public HashMap<String, EvaluateStatus> getAllStatus();
    }
}
