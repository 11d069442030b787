/*
 * Builds the search dependency graph and fills search-screen objects with their dependencies. A
 * Builder collects an ApplicationModule and a SearchModule, creates default instances for any that
 * were not supplied, and hands both to SearchComponentImpl. The implementation wraps one
 * SwitchingProvider per scoped binding in DoubleCheck, so each of the nine bindings is built on
 * first request and reused for the life of that component. Each inject call goes to a private
 * helper, which takes objects from these providers (or, for adapters, calls the module factories
 * directly) and passes them to the target class's members injector.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.search.LocationSearchFragment;
import jp.co.bravoro.alligatorxx.modules.search.LocationSearchFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchFragment;
import jp.co.bravoro.alligatorxx.modules.search.SearchFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchRepository;
import jp.co.bravoro.alligatorxx.modules.search.SearchRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.SearchViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.search.api.ISearchApi;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {}

  /**
   * Starts a builder. Call applicationModule or searchModule only when a caller must supply its
   * own module instance; otherwise build fills in defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so both modules are default no-argument instances, and each call
   * yields a separate component with its own cached objects.
   */
  public static SearchComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so build never receives a
     * module that was passed as null. Calling this twice keeps only the last module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Missing modules are created here, which is why both module classes must keep a no-argument
     * constructor. Each later call to build returns a new component that shares the same module
     * objects.
     */
    public SearchComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      return new SearchComponentImpl(applicationModule, searchModule);
    }
  }

  /**
   * Holds the modules and the cached providers. Two components each keep their own cache, though
   * what a module method returns may still be one shared object.
   */
  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchModule searchModule;

    private final ApplicationModule applicationModule;

    /**
     * Passed to every SwitchingProvider so that get can reach the modules and the other provider
     * fields of this same instance.
     */
    private final SearchComponentImpl searchComponentImpl = this;

    /**
     * Each provider field is set once in initialize to a DoubleCheck wrapper, whose get builds the
     * object at most once and returns that same object afterwards.
     */
    private Provider<SearchModel> provideSearchModelProvider;

    private Provider<SearchApiService> provideSearchApiServiceProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ISearchApi> provideISearchApiProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<Database> provideDatabaseProvider;

    private SearchComponentImpl(ApplicationModule applicationModuleParam,
        SearchModule searchModuleParam) {
      this.searchModule = searchModuleParam;
      this.applicationModule = applicationModuleParam;
      // All provider fields are set before the constructor returns, and nothing calls get before
      // then, so a SwitchingProvider never reads a provider field that is still null.
      initialize(applicationModuleParam, searchModuleParam);

    }

    /**
     * The number given to each SwitchingProvider selects a case in its get switch. A binding's
     * number must match the case that builds that type, or the unchecked cast hands a field an
     * object of another type.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final SearchModule searchModuleParam) {
      this.provideSearchModelProvider = DoubleCheck.provider(new SwitchingProvider<SearchModel>(searchComponentImpl, 0));
      this.provideSearchApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SearchApiService>(searchComponentImpl, 1));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(searchComponentImpl, 2));
      // Retrofit (4) needs Gson (5) and OkHttpClient (6), and ISearchApi (3) needs Retrofit.
      // Because these dependencies are read from the fields only inside get, the assignment order
      // here does not change which objects are used.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(searchComponentImpl, 5));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(searchComponentImpl, 6));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(searchComponentImpl, 4));
      this.provideISearchApiProvider = DoubleCheck.provider(new SwitchingProvider<ISearchApi>(searchComponentImpl, 3));
      // AppStatus and Database come from ApplicationModule; they are the only two bindings that do
      // not use SearchModule.
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(searchComponentImpl, 7));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(searchComponentImpl, 8));
    }

    /**
     * Each public inject forwards to a private helper, which returns the same instance it was
     * given.
     */
    @Override
    public void inject(LocationSearchFragment searchFragment) {
      injectLocationSearchFragment(searchFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SearchViewModel searchViewModel) {
      injectSearchViewModel(searchViewModel);
    }

    @Override
    public void inject(SearchLocationUserItemViewModel searchLocationUserItemViewModel) {
      injectSearchLocationUserItemViewModel(searchLocationUserItemViewModel);
    }

    @Override
    public void inject(SearchSuggestionItemViewModel searchSuggestionItemViewModel) {
      injectSearchSuggestionItemViewModel(searchSuggestionItemViewModel);
    }

    @Override
    public void inject(SearchHistoryItemViewModel searchHistoryItemViewModel) {
      injectSearchHistoryItemViewModel(searchHistoryItemViewModel);
    }

    @Override
    public void inject(SearchModel searchModel) {
      injectSearchModel(searchModel);
    }

    @Override
    public void inject(SearchApiService searchApiService) {
      injectSearchApiService(searchApiService);
    }

    @Override
    public void inject(SearchRepository searchRepository) {
      injectSearchRepository(searchRepository);
    }

    /**
     * The three adapters are unscoped, so every call creates new adapter objects through the
     * module. Injecting the same fragment again passes it a fresh set.
     */
    private LocationSearchFragment injectLocationSearchFragment(LocationSearchFragment instance) {
      LocationSearchFragment_MembersInjector.injectSearchLocationUserListAdapter(instance, SearchModule_ProvideSearchLocationUserListAdapterFactory.provideSearchLocationUserListAdapter(searchModule));
      LocationSearchFragment_MembersInjector.injectSearchSuggestionsAdapter(instance, SearchModule_ProvideSuggestionsAdapterFactory.provideSuggestionsAdapter(searchModule));
      LocationSearchFragment_MembersInjector.injectSearchHistoriesAdapter(instance, SearchModule_ProvideSearchHistoriesAdapterFactory.provideSearchHistoriesAdapter(searchModule));
      return instance;
    }

    /**
     * Uses the same three adapter factories as for LocationSearchFragment, each creating a new
     * adapter on every call.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectSearchLocationUserListAdapter(instance, SearchModule_ProvideSearchLocationUserListAdapterFactory.provideSearchLocationUserListAdapter(searchModule));
      SearchFragment_MembersInjector.injectSearchSuggestionsAdapter(instance, SearchModule_ProvideSuggestionsAdapterFactory.provideSuggestionsAdapter(searchModule));
      SearchFragment_MembersInjector.injectSearchHistoriesAdapter(instance, SearchModule_ProvideSearchHistoriesAdapterFactory.provideSearchHistoriesAdapter(searchModule));
      return instance;
    }

    /**
     * The SearchModel passed here is the component's cached one. SearchViewModel and the three
     * item view models below therefore all receive the same model from one component.
     */
    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      SearchViewModel_MembersInjector.injectSearchModel(instance, provideSearchModelProvider.get());
      return instance;
    }

    private SearchLocationUserItemViewModel injectSearchLocationUserItemViewModel(
        SearchLocationUserItemViewModel instance) {
      SearchLocationUserItemViewModel_MembersInjector.injectSearchModel(instance, provideSearchModelProvider.get());
      return instance;
    }

    private SearchSuggestionItemViewModel injectSearchSuggestionItemViewModel(
        SearchSuggestionItemViewModel instance) {
      SearchSuggestionItemViewModel_MembersInjector.injectSearchModel(instance, provideSearchModelProvider.get());
      return instance;
    }

    private SearchHistoryItemViewModel injectSearchHistoryItemViewModel(
        SearchHistoryItemViewModel instance) {
      SearchHistoryItemViewModel_MembersInjector.injectSearchModel(instance, provideSearchModelProvider.get());
      return instance;
    }

    /**
     * Fills a SearchModel with the cached SearchApiService and SearchRepository. The model
     * returned by provideSearchModelProvider is not passed through here automatically, so its
     * members are set only when a caller hands it to inject(SearchModel).
     */
    private SearchModel injectSearchModel(SearchModel instance) {
      SearchModel_MembersInjector.injectSearchApiService(instance, provideSearchApiServiceProvider.get());
      SearchModel_MembersInjector.injectSearchRepository(instance, provideSearchRepositoryProvider.get());
      return instance;
    }

    /**
     * On first use, asking for ISearchApi builds Retrofit, which in turn builds Gson and
     * OkHttpClient. The first injection of a SearchApiService is therefore the one that creates
     * the HTTP stack.
     */
    private SearchApiService injectSearchApiService(SearchApiService instance) {
      SearchApiService_MembersInjector.injectApi(instance, provideISearchApiProvider.get());
      SearchApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      return instance;
    }

    /**
     * AppStatus is the same cached object given to SearchApiService in injectSearchApiService.
     */
    private SearchRepository injectSearchRepository(SearchRepository instance) {
      SearchRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      SearchRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    /**
     * One class serves all nine bindings. The id picks which module method get calls, and
     * dependencies are fetched through the component's cached providers so that they are shared.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      private final int id;

      private final SearchComponentImpl searchComponentImpl;

      @SuppressWarnings("unchecked")
      SwitchingProvider(SearchComponentImpl searchComponentImpl, int id) {
        this.searchComponentImpl = searchComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Reached only through the DoubleCheck wrappers set in initialize, so each case runs at
        // most once per component.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.search.SearchModel 
          return (T) SearchModule_ProvideSearchModelFactory.provideSearchModel(searchComponentImpl.searchModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService 
          return (T) SearchModule_ProvideSearchApiServiceFactory.provideSearchApiService(searchComponentImpl.searchModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.search.SearchRepository 
          return (T) SearchModule_ProvideSearchRepositoryFactory.provideSearchRepository(searchComponentImpl.searchModule);

          case 3: // jp.co.bravoro.alligatorxx.modules.search.api.ISearchApi 
          // Fetches Retrofit from the cached provider instead of building it here, so ISearchApi
          // shares the one Retrofit instance.
          return (T) SearchModule_ProvideISearchApiFactory.provideISearchApi(searchComponentImpl.searchModule, searchComponentImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          return (T) SearchModule_ProvideRetrofitFactory.provideRetrofit(searchComponentImpl.searchModule, searchComponentImpl.provideGsonProvider.get(), searchComponentImpl.provideOkHttpClientProvider.get());

          case 5: // com.google.gson.Gson 
          return (T) SearchModule_ProvideGsonFactory.provideGson(searchComponentImpl.searchModule);

          case 6: // okhttp3.OkHttpClient 
          return (T) SearchModule_ProvideOkHttpClientFactory.provideOkHttpClient(searchComponentImpl.searchModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(searchComponentImpl.applicationModule);

          case 8: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(searchComponentImpl.applicationModule);

          // Reached only if initialize passes an id outside 0 to 8.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
