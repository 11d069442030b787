/*
 * Exposes the match history model to the screen: nearly every getter passes a model LiveData
 * through, while the scroll-to-top position, FAB visibility and error message are kept here. The
 * constructor injects the model and calls its init, which resets all filters to selected and
 * rebuilds the model's paged and mediator LiveData. Screens should therefore take their LiveData
 * from this view model after it is built. Filter button clicks toggle the model's filters, and the
 * model reloads the list on each change.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class MatchHistoryViewModel extends ViewModel {
    @Inject
    MatchHistoryModel matchHistoryModel;

    private final MutableLiveData<Integer> smoothScrollPosition = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MatchHistoryViewModel() {
        DaggerMatchHistoryComponent.create().inject(this);
        // init runs again even if the model was already set up, so loading, filters and the
        // mediators go back to their starting state.
        matchHistoryModel.init();
    }

    LiveData<PagedList<MatchHistoryUser>> getMatchHistories() {
        return matchHistoryModel.getMatchHistories();
    }

    LiveData<LiveDataEvent<MatchHistoryStatus>> getMatchHistoryStatus() {
        return matchHistoryModel.getMatchHistoryStatus();
    }

    LiveData<LiveDataEvent<Boolean>> getIsInductionPremium() {
        return matchHistoryModel.getIsInductionPremium();
    }

    LiveData<LiveDataEvent<Boolean>> getIsChangeEvaluation() {
        return matchHistoryModel.getIsChangeEvaluation();
    }

    LiveData<LiveDataEvent<Boolean>> getIsViewUserProfile() {
        return matchHistoryModel.getIsViewUserProfile();
    }

    public LiveData<Boolean> getIsLoading() {
        return matchHistoryModel.getIsLoading();
    }

    LiveData<LiveDataEvent<Boolean>> getChangedYes() {
        return matchHistoryModel.getChangedYes();
    }

    public void setChangedYes(boolean changed) {
        matchHistoryModel.setChangedYes(changed);
    }

    LiveData<LiveDataEvent<Boolean>> getChangedNo() {
        return matchHistoryModel.getChangedNo();
    }

    public void setChangedNo(boolean changed) {
        matchHistoryModel.setChangedNo(changed);
    }

    LiveData<LiveDataEvent<MatchHistoryUser>> getMatchingUser() {
        return matchHistoryModel.getMatchingUser();
    }

    /**
     * postValue lets this be called from any thread. The value reaches observers later on the main
     * thread, and if several posts come before that, only the last is delivered.
     */
    public void setErrorMessage(String message) {
        errorMessage.postValue(message);
    }

    public LiveData<Boolean> getIsFiltering() {
        return matchHistoryModel.isFiltering();
    }

    public LiveData<Boolean> getSelectedYesButton() {
        return matchHistoryModel.getSelectedYesFilter();
    }

    public LiveData<Boolean> getSelectedNoButton() {
        return matchHistoryModel.getSelectedNoFilter();
    }

    public LiveData<Boolean> getSelectedMatchingButton() {
        return matchHistoryModel.getSelectedMatchingFilter();
    }

    LiveData<MatchHistoryUser> getMatchHistoryTarget() {
        return matchHistoryModel.getMatchHistoryTarget();
    }

    public void reload() {
        matchHistoryModel.reload();
    }

    Boolean isReload() {
        return matchHistoryModel.isReload();
    }

    public LiveData<Boolean> getIsEmpty() {
        return matchHistoryModel.getIsEmpty();
    }

    /**
     * Returns a new listener on every call; each one writes to the same isShowFab through
     * postValue.
     */
    public RecyclerView.OnScrollListener getRecyclerViewScrollListener() {
        return new FabScrollListener() {
            @Override
            public void showFab() {
                isShowFab.postValue(true);
            }

            @Override
            public void hideFab() {
                isShowFab.postValue(false);
            }
        };
    }

    /**
     * The view's selected state stands for the filter's current value: a selected button turns its
     * filter off and an unselected one turns it on, so the button must mirror the filter LiveData.
     * The same holds for the two handlers below.
     */
    public void onClickYesFilter(View view) {
        if (view.isSelected()) {
            matchHistoryModel.deselectYesFilter();
        } else {
            matchHistoryModel.selectYesFilter();
        }
    }

    public void onClickNoFilter(View view) {
        if (view.isSelected()) {
            matchHistoryModel.deselectNoFilter();
        } else {
            matchHistoryModel.selectNoFilter();
        }
    }

    public void onClickMatchingFilter(View view) {
        if (view.isSelected()) {
            matchHistoryModel.deselectMatchingFilter();
        } else {
            matchHistoryModel.selectMatchingFilter();
        }
    }

    /**
     * Always sets 0; setValue requires the main thread.
     */
    public void smoothScrollTop() {
        smoothScrollPosition.setValue(0);
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsShowFab() {
        return isShowFab;
    }

    LiveData<Integer> getSmoothScrollPosition() {
        return smoothScrollPosition;
    }
}
