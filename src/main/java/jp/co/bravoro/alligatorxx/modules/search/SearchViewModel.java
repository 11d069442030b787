/*
 * Backs the search screen by forwarding search, suggestion and history data from an injected
 * SearchModel. It also turns user actions into LiveData signals the view observes: scroll to top,
 * clear the query, go back, show a toast, hide the keyboard and show or hide the FAB. init hands
 * the coordinates to the model. A search goes through reload, which saves the query as history,
 * may post a filtering toast, hides the keyboard and then asks the model to reload.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUser;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchStatus;

public class SearchViewModel extends ViewModel {
    @Inject
    SearchModel searchModel;

    public SearchViewModel() {
        // Builds a new search component and fills searchModel through field injection; every other
        // method relies on that field being set.
        DaggerSearchComponent.create().inject(this);
    }

    public void init(Double latitude, Double longitude) {
        searchModel.init(latitude, longitude);
    }

    /**
     * ビューモデルからの通知
     */
    private final MutableLiveData<LiveDataEvent<Boolean>> scrollTop = new MutableLiveData<>();
    /**
     * A plain Boolean rather than an event, set true or false by the scroll listener below, so an
     * observer gets the latest visibility.
     */
    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> shouldClearQuery = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> shouldBack = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> shouldHideSoftKeyboard = new MutableLiveData<>();
    /**
     * A plain String posted by setErrorMessage, so a new observer receives the last message again.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * API関連のデータ
     */
    public LiveData<LiveDataEvent<SearchStatus>> getSearchStatus() {
        return searchModel.getSearchStatus();
    }
    public LiveData<LiveDataEvent<KeywordSuggest>> getSelectedSuggest() {
        return searchModel.getSelectedSuggest();
    }
    public LiveData<LiveDataEvent<SearchHistory>> getSelectedSearchHistory() {
        return searchModel.getSelectedSearchHistory();
    }
    public LiveData<PagedList<SearchLocationUser>> getPagedSearchLocationUsers() {
        return searchModel.getPagedSearchLocationUsers();
    }
    public LiveData<List<KeywordSuggest>> getSuggests() {
        return searchModel.getSuggests();
    }
    public LiveData<List<SearchHistory>> getSearchHistories() { return searchModel.getSearchHistories(); }

    public void clearSearchHistories() { searchModel.clearSearchHistory(); }



    public void smoothScrollTop() {
        // Uses setValue, so unlike the postValue signals below it must be called on the main
        // thread and is delivered at once.
        scrollTop.setValue(new LiveDataEvent<>(true));
    }

    public void clearQuery() {
        // Tells the view to empty its input and also clears the model's current location search
        // results.
        shouldClearQuery.postValue(new LiveDataEvent<>(true));
        searchModel.clearSearchLocation();
    }

    public void back() {
        shouldBack.postValue(new LiveDataEvent<>(true));
    }

    public void clearSuggests() { searchModel.clearSuggests(); }
    public void loadSuggests(String query) { searchModel.loadSuggests(query); }
    public void clearUsers() { searchModel.clearSearchLocation(); }
    public LiveData<LiveDataEvent<String>> getVisitUserPublicKey() {
        return searchModel.getVisitUserPublicKey();
    }
    public void showFilteringMessage() {
        toastMessage.postValue(new LiveDataEvent<>(App.Companion.getInstance().getString(R.string.filter_enable)));
    }
    public void hideSoftKeyboard() {
        shouldHideSoftKeyboard.postValue(new LiveDataEvent<>(true));
    }

    public void setErrorMessage(String message) {
        errorMessage.postValue(message);
    }

    public LiveData<Boolean> getIsEmpty() {
        return searchModel.getIsEmpty();
    }

    public void reload(String query) {
        // Saves the query to history first. The filtering toast follows only when the stored user
        // flag filter_enable is true, then the keyboard is hidden, and the model reload runs last
        // with the same query.
        searchModel.saveSearchHistory(query);
        if (User.getBoolean("filter_enable")) {
            showFilteringMessage();
        }
        hideSoftKeyboard();
        searchModel.reload(query);
    }

    public TextView.OnEditorActionListener getOnEditorActionListener() {
        // Returns true on every path, so the editor action is always consumed and an empty field
        // does nothing. The emptiness check runs before trimming, so text made only of spaces
        // passes it. For example, two full-width spaces become two plain spaces and then an empty
        // string, which reaches reload.
        return (v, actionId, event) -> {
            String query = v.getText().toString();
            if (TextUtils.isEmpty(query)) return true;

            // 半角のスペースに変換し、両端のスペースを除外
            query = query.replace("　", " ").trim();
            reload(query);
            return true;
        };
    }

    public RecyclerView.OnScrollListener getFabScrollListener() {
        // Maps the scroll listener's show and hide callbacks onto isShowFab, posting true or
        // false.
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

    public boolean isReload() {
        return searchModel.isReload();
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }
    public LiveData<LiveDataEvent<Boolean>> getScrollTop() {
        return scrollTop;
    }
    public LiveData<LiveDataEvent<Boolean>> getShouldBack() {
        return shouldBack;
    }
    public LiveData<LiveDataEvent<Boolean>> getShouldClearQuery() {
        return shouldClearQuery;
    }
    public LiveData<LiveDataEvent<Boolean>> getShouldHideSoftKeyboard() {
        return shouldHideSoftKeyboard;
    }
    public LiveData<LiveDataEvent<String>> getToastMessage() {
        return toastMessage;
    }
    public LiveData<Boolean> isShowFab() {
        return isShowFab;
    }
}
