/*
 * Holds one suggestion row's KeywordSuggest and, when select runs, passes it to the injected
 * SearchModel, which clears the stored suggestions and posts the selection event.
 * setKeywordSuggest must run before select, or a null suggestion is posted.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;

public class SearchSuggestionItemViewModel extends ViewModel {

    private KeywordSuggest keywordSuggest;
    @Inject
    SearchModel searchModel;

    public SearchSuggestionItemViewModel() {
        DaggerSearchComponent.create().inject(this);
    }

    public void select(){
        searchModel.selectSuggest(keywordSuggest);
    }

    public KeywordSuggest getKeywordSuggest() {
        return keywordSuggest;
    }

    public void setKeywordSuggest(KeywordSuggest keywordSuggest) {
        this.keywordSuggest = keywordSuggest;
    }
}
