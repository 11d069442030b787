/*
 * Backs one history row. The adapter sets the entry, and the row's select and delete actions pass
 * that entry to SearchModel. The constructor injects SearchModel through a new search component.
 * Until setSearchHistory runs, both actions pass null.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;

public class SearchHistoryItemViewModel extends ViewModel {
    @Inject
    SearchModel searchModel;
    /**
     * The entry this row shows, replaced each time the adapter binds a new position.
     */
    private SearchHistory searchHistory;

    public SearchHistoryItemViewModel() {
        DaggerSearchComponent.create().inject(this);
    }

    public void select() {
        searchModel.selectSearchHistory(searchHistory);
    }

    public void delete() {
        searchModel.deleteSearchHistory(searchHistory);
    }

    public SearchHistory getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(SearchHistory searchHistory) {
        this.searchHistory = searchHistory;
    }
}
