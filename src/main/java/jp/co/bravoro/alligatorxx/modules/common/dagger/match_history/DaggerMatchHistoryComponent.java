/*
 * Builds the object graph for the match-history screen and its dialogs. A Builder collects an
 * ApplicationModule and a MatchHistoryModule, uses a new instance for any that is not set, and
 * build() hands both to MatchHistoryComponentImpl. The constructor creates one cached provider per
 * binding, and each is backed by a SwitchingProvider that maps an integer id to one module call.
 * Each inject method fetches dependencies from those providers and writes them into the passed
 * object through its MembersInjector. As a result, every object injected by the same component
 * shares one MatchHistoryModel, repository, AppStatus and Database.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryFragment;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.api.IMatchHistoryApi;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMatchHistoryComponent {
  private DaggerMatchHistoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no modules set, so both modules are fresh default instances.
   */
  public static MatchHistoryComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private MatchHistoryModule matchHistoryModule;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException at once instead of quietly falling back to the
     * default module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder matchHistoryModule(MatchHistoryModule matchHistoryModule) {
      this.matchHistoryModule = Preconditions.checkNotNull(matchHistoryModule);
      return this;
    }

    /**
     * Any module left unset is replaced by a new no-argument instance, so a caller may set none,
     * one or both. Calling build() twice yields two components whose caches are separate.
     */
    public MatchHistoryComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (matchHistoryModule == null) {
        this.matchHistoryModule = new MatchHistoryModule();
      }
      return new MatchHistoryComponentImpl(applicationModule, matchHistoryModule);
    }
  }

  /**
   * Holds the two modules and twelve scoped providers. The providers are fields rather than locals
   * because SwitchingProvider reads them back through this instance whenever one binding needs
   * another.
   */
  private static final class MatchHistoryComponentImpl implements MatchHistoryComponent {
    private final ApplicationModule applicationModule;

    private final MatchHistoryModule matchHistoryModule;

    /**
     * Reference to this instance, passed to each SwitchingProvider so its get() can reach the
     * modules and the sibling provider fields.
     */
    private final MatchHistoryComponentImpl matchHistoryComponentImpl = this;

    private Provider<MatchHistoryModel> provideMatchHistoryModelProvider;

    private Provider<MatchHistoryApiService> provideMatchHistoryApiServiceProvider;

    private Provider<MatchHistoryRepository> provideMatchHistoryRepositoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<IMatchHistoryApi> provideIMatchHistoryApiProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<ChangeEvaluationModel> provideChangeEvaluationModelProvider;

    private Provider<InductionPremiumModel> provideInductionPremiumModelProvider;

    private Provider<MatchingModel> provideMatchingModelProvider;

    private MatchHistoryComponentImpl(ApplicationModule applicationModuleParam,
        MatchHistoryModule matchHistoryModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.matchHistoryModule = matchHistoryModuleParam;
      initialize(applicationModuleParam, matchHistoryModuleParam);

    }

    private void initialize(final ApplicationModule applicationModuleParam,
        final MatchHistoryModule matchHistoryModuleParam) {
      this.provideMatchHistoryModelProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 0));
      this.provideMatchHistoryApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 1));
      this.provideMatchHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 5));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 6));
      // Retrofit (id 4) is assigned after Gson (5) and OkHttpClient (6), which its factory call
      // consumes, and before the IMatchHistoryApi provider (3), which consumes it.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 4));
      this.provideIMatchHistoryApiProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 3));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 7));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 8));
      this.provideChangeEvaluationModelProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 9));
      this.provideInductionPremiumModelProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 10));
      this.provideMatchingModelProvider = DoubleCheck.provider(new SwitchingProvider<>(matchHistoryComponentImpl, 11));

    }

    @Override
    public void inject(MatchHistoryFragment fragment) {
      injectMatchHistoryFragment(fragment);
    }

    @Override
    public void inject(MatchHistoryViewModel matchHistoryViewModel) {
      injectMatchHistoryViewModel(matchHistoryViewModel);
    }

    @Override
    public void inject(MatchHistoryItemViewModel matchHistoryItemViewModel) {
      injectMatchHistoryItemViewModel(matchHistoryItemViewModel);
    }

    @Override
    public void inject(MatchHistoryModel matchHistoryModel) {
      injectMatchHistoryModel(matchHistoryModel);
    }

    @Override
    public void inject(MatchHistoryApiService matchHistoryApiService) {
      injectMatchHistoryApiService(matchHistoryApiService);
    }

    @Override
    public void inject(MatchHistoryRepository matchHistoryRepository) {
      injectMatchHistoryRepository(matchHistoryRepository);
    }

    @Override
    public void inject(ChangeEvaluationViewModel changeEvaluationViewModel) {
      injectChangeEvaluationViewModel(changeEvaluationViewModel);
    }

    @Override
    public void inject(InductionPremiumViewModel inductionPremiumViewModel) {
      injectInductionPremiumViewModel(inductionPremiumViewModel);
    }

    @Override
    public void inject(MatchingViewModel matchingViewModel) {
      injectMatchingViewModel(matchingViewModel);
    }

    /**
     * The adapter binding is unscoped and is called directly rather than through a cached
     * provider, so every fragment injected gets its own new MatchHistoryAdapter.
     */
    private MatchHistoryFragment injectMatchHistoryFragment(MatchHistoryFragment instance) {
      MatchHistoryFragment_MembersInjector.injectAdapter(instance, MatchHistoryModule_ProvideMatchHistoryAdapterFactory.provideMatchHistoryAdapter(matchHistoryModule));
      return instance;
    }

    private MatchHistoryViewModel injectMatchHistoryViewModel(MatchHistoryViewModel instance) {
      // The first call anywhere creates the MatchHistoryModel through the module. Later calls,
      // including those from the item and dialog view models, return that same object.
      MatchHistoryViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
      return instance;
    }

    private MatchHistoryItemViewModel injectMatchHistoryItemViewModel(
        MatchHistoryItemViewModel instance) {
      MatchHistoryItemViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
      return instance;
    }

    /**
     * Only fills the two fields of the instance passed in. The instance does not become the cached
     * model; provideMatchHistoryModelProvider keeps whatever it built first.
     */
    private MatchHistoryModel injectMatchHistoryModel(MatchHistoryModel instance) {
      MatchHistoryModel_MembersInjector.injectApiService(instance, provideMatchHistoryApiServiceProvider.get());
      MatchHistoryModel_MembersInjector.injectRepository(instance, provideMatchHistoryRepositoryProvider.get());
      return instance;
    }

    /**
     * MatchHistoryApiService has nothing to set here, so the call returns the instance untouched.
     */
    private MatchHistoryApiService injectMatchHistoryApiService(MatchHistoryApiService instance) {
      return instance;
    }

    /**
     * The repository receives the component's shared AppStatus and Database, both built from
     * ApplicationModule on first use.
     */
    private MatchHistoryRepository injectMatchHistoryRepository(MatchHistoryRepository instance) {
      MatchHistoryRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      MatchHistoryRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    private ChangeEvaluationViewModel injectChangeEvaluationViewModel(
        ChangeEvaluationViewModel instance) {
      // Each dialog view model receives the shared MatchHistoryModel plus its own dialog model.
      // Both come from cached providers, so repeated injections hand out the same two objects.
      ChangeEvaluationViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
      ChangeEvaluationViewModel_MembersInjector.injectChangeEvaluationModel(instance, provideChangeEvaluationModelProvider.get());
      return instance;
    }

    private InductionPremiumViewModel injectInductionPremiumViewModel(
        InductionPremiumViewModel instance) {
      InductionPremiumViewModel_MembersInjector.injectInductionPremiumModel(instance, provideInductionPremiumModelProvider.get());
      InductionPremiumViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
      return instance;
    }

    private MatchingViewModel injectMatchingViewModel(MatchingViewModel instance) {
      MatchingViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
      MatchingViewModel_MembersInjector.injectMatchingModel(instance, provideMatchingModelProvider.get());
      return instance;
    }

    /**
     * One Provider class serves every binding: the id chosen in initialize selects which module
     * method get() calls. The ids in initialize and the cases here must stay in step, because an
     * id with no case reaches the default and throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MatchHistoryComponentImpl matchHistoryComponentImpl;

      private final int id;

      SwitchingProvider(MatchHistoryComponentImpl matchHistoryComponentImpl, int id) {
        this.matchHistoryComponentImpl = matchHistoryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The casts are unchecked, so correctness depends on each id being wrapped into a field of
        // the matching type. For example, id 4 must go into provideRetrofitProvider.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel 
          return (T) MatchHistoryModule_ProvideMatchHistoryModelFactory.provideMatchHistoryModel(matchHistoryComponentImpl.matchHistoryModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService 
          return (T) MatchHistoryModule_ProvideMatchHistoryApiServiceFactory.provideMatchHistoryApiService(matchHistoryComponentImpl.matchHistoryModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryRepository 
          return (T) MatchHistoryModule_ProvideMatchHistoryRepositoryFactory.provideMatchHistoryRepository(matchHistoryComponentImpl.matchHistoryModule);

          case 3: // jp.co.bravoro.alligatorxx.modules.match_history.api.IMatchHistoryApi 
          // Taking Retrofit from provideRetrofitProvider, instead of calling the module directly,
          // means IMatchHistoryApi is created from the one cached Retrofit.
          return (T) MatchHistoryModule_ProvideIMatchHistoryApiFactory.provideIMatchHistoryApi(matchHistoryComponentImpl.matchHistoryModule, matchHistoryComponentImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // On first use, Gson and OkHttpClient are resolved through their cached providers. The
          // first IMatchHistoryApi request therefore runs ids 3, then 4, then 5 and 6, and builds
          // each object once.
          return (T) MatchHistoryModule_ProvideRetrofitFactory.provideRetrofit(matchHistoryComponentImpl.matchHistoryModule, matchHistoryComponentImpl.provideGsonProvider.get(), matchHistoryComponentImpl.provideOkHttpClientProvider.get());

          case 5: // com.google.gson.Gson 
          return (T) MatchHistoryModule_ProvideGsonFactory.provideGson(matchHistoryComponentImpl.matchHistoryModule);

          case 6: // okhttp3.OkHttpClient 
          return (T) MatchHistoryModule_ProvideOkHttpClientFactory.provideOkHttpClient(matchHistoryComponentImpl.matchHistoryModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          // AppStatus and Database come from ApplicationModule, not MatchHistoryModule, so passing
          // a custom ApplicationModule to the builder changes them.
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(matchHistoryComponentImpl.applicationModule);

          case 8: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(matchHistoryComponentImpl.applicationModule);

          case 9: // jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationModel 
          return (T) MatchHistoryModule_ProvideChangeEvaluationModelFactory.provideChangeEvaluationModel(matchHistoryComponentImpl.matchHistoryModule);

          case 10: // jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumModel 
          return (T) MatchHistoryModule_ProvideInductionPremiumModelFactory.provideInductionPremiumModel(matchHistoryComponentImpl.matchHistoryModule);

          case 11: // jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingModel 
          return (T) MatchHistoryModule_ProvideMatchingModelFactory.provideMatchingModel(matchHistoryComponentImpl.matchHistoryModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
