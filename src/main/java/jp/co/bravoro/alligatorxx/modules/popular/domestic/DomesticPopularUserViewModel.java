/*
 * ViewModel for the domestic popular screen. It passes through the list, loading, empty, status
 * and visit-user LiveData of the injected model, and it keeps two UI-only values of its own: a
 * scroll target and whether the floating button is shown. init and reload are handed straight to
 * the model. The list must be read after init, because init replaces the model's paged LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;

public class DomesticPopularUserViewModel extends ViewModel {

    @Inject
    DomesticPopularUserModel domesticPopularUserModel;

    /**
     * Position to scroll the list to. smoothScrollTop posts 0, the top.
     */
    private final MutableLiveData<Integer> smoothScrollPosition = new MutableLiveData<>();
    /**
     * Set by the scroll listener from getRecyclerViewScrollListener.
     */
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();

    public DomesticPopularUserViewModel() {
        DaggerPopularComponent.create().inject(this);
    }

    /**
     * After the model's first init, later calls do nothing.
     */
    public void init() {
        domesticPopularUserModel.init();
    }

    /**
     * Returns the model's current LiveData. If read before init, it is the empty placeholder and
     * never receives pages.
     */
    public LiveData<PagedList<DomesticPopularUser>> getDomesticPopularUsers() {
        return domesticPopularUserModel.getPagedDomesticPopulars();
    }

    public MutableLiveData<Integer> getSmoothScrollPosition() {
        return smoothScrollPosition;
    }

    public void smoothScrollTop() {
        smoothScrollPosition.postValue(0);
    }

    public MutableLiveData<Boolean> getIsShowFab() {
        return isShowFab;
    }

    /**
     * Replaces the stored entries with a fresh first page unless a request is already running.
     */
    public void reload() {
        domesticPopularUserModel.reload();
    }

    /**
     * Returns a new listener on every call. Each one posts to the same isShowFab, so several
     * attached listeners would all drive one flag.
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

    public LiveData<PopularStatus> getPopularStatus() {
        return domesticPopularUserModel.getPopularStatus();
    }

    public LiveData<Boolean> getIsLoading() {
        return domesticPopularUserModel.getIsLoading();
    }

    public LiveData<Boolean> getIsEmpty() {
        return domesticPopularUserModel.getIsEmpty();
    }

    public LiveData<LiveDataEvent<User>> getVisitUser() {
        return domesticPopularUserModel.getVisitUser();
    }

}
