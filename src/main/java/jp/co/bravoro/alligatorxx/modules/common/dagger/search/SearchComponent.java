/*
 * Declares the search graph, which Dagger satisfies by combining ApplicationModule and
 * SearchModule. The @Singleton scope makes each singleton binding one instance per built
 * component. Callers build the component and then pass an existing object to the matching inject,
 * which fills that class's @Inject members.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.search.LocationSearchFragment;
import jp.co.bravoro.alligatorxx.modules.search.SearchFragment;
import jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchRepository;
import jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchViewModel;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService;

@Singleton
@Component(
    modules = {
        ApplicationModule.class,
        SearchModule.class}
)
public interface SearchComponent {

    // Dagger picks the overload by static type, so an object of a subclass is injected only with
    // the members known to the declared parameter class.
    void inject(LocationSearchFragment searchFragment);

    void inject(SearchFragment searchFragment);

    void inject(SearchViewModel searchViewModel);

    void inject(SearchLocationUserItemViewModel searchLocationUserItemViewModel);

    void inject(SearchSuggestionItemViewModel searchSuggestionItemViewModel);

    void inject(SearchHistoryItemViewModel searchHistoryItemViewModel);

    void inject(SearchModel searchModel);

    void inject(SearchApiService searchApiService);

    void inject(SearchRepository searchRepository);
}
