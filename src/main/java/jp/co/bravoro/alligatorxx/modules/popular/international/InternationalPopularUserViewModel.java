/*
 * Connects the screen to the shared model. The paged list, loading, empty, status and visit
 * getters return the model's LiveData as they are, and init and reload forward to the model. Two
 * streams belong to this view model: a scroll target that smoothScrollTop sets to 0, and FAB
 * visibility driven by the scroll listener it hands out. init should run before
 * getInternationalPopularUsers is read, because the model replaces its paged LiveData during init.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;

public class InternationalPopularUserViewModel extends ViewModel {
    @Inject
    InternationalPopularUserModel internationalPopularUserModel;

    private final MutableLiveData<Integer> smoothScrollPosition = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();

    /**
     * Fields are injected from the component when the ViewModel is constructed, before any other
     * method can run.
     */
    public InternationalPopularUserViewModel() {
        DaggerPopularComponent.create().inject(this);
    }

    public void init() {
        internationalPopularUserModel.init();
    }

    public LiveData<PagedList<InternationalPopularUser>> getInternationalPopularUsers() {
        return internationalPopularUserModel.getPagedInternationalPopulars();
    }

    /**
     * Returned as MutableLiveData, so code holding it can also post positions.
     */
    public MutableLiveData<Integer> getSmoothScrollPosition() {
        return smoothScrollPosition;
    }

    /**
     * Posts position 0 as the scroll target, asking observers to scroll the list back to the top.
     */
    public void smoothScrollTop() {
        smoothScrollPosition.postValue(0);
    }

    public MutableLiveData<Boolean> getIsShowFab() {
        return isShowFab;
    }

    /**
     * Passes straight to the model, which resets its cursor and replaces the stored list with the
     * newest entries.
     */
    public void reload() {
        internationalPopularUserModel.reload();
    }

    /**
     * Each call returns a new listener, and every such listener posts to the same isShowFab
     * stream.
     */
    public RecyclerView.OnScrollListener getRecyclerViewScrollListener(){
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

    public LiveData<PopularStatus> getPopularStatus(){
        return internationalPopularUserModel.getPopularStatus();
    }

    public LiveData<Boolean> getIsLoading() {
        return internationalPopularUserModel.getIsLoading();
    }

    public LiveData<Boolean> getIsEmpty() {
        return internationalPopularUserModel.getIsEmpty();
    }
    public LiveData<LiveDataEvent<String>> getVisitUser(){
        return internationalPopularUserModel.getVisitUser();
    }
}
