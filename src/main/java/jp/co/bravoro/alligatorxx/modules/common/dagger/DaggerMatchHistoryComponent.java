/*
 * Builds and holds the object graph for the match-history screens, and injects fields into their
 * fragment, view models, model and repository. A Builder supplies an ApplicationModule and a
 * MatchHistoryModule, defaulting each to a new instance, and the constructor hands both to
 * initialize, which wraps each module factory in a caching provider. Each inject call then reads
 * from those providers, so within one component instance every injected object receives the same
 * MatchHistoryModel, repository, database and other cached values. The list adapter is the
 * exception: it is rebuilt from the module on every fragment injection.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.Notification;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryAdapter;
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

/**
 * Each instance owns its own set of cached providers, so two components built separately hand out
 * two separate MatchHistoryModel objects; objects must be injected from the same component to
 * share that state.
 */
public final class DaggerMatchHistoryComponent implements MatchHistoryComponent {
  /**
   * Kept because getMatchHistoryAdapter calls the module's adapter and item callback methods
   * directly on each fragment injection rather than through a cached provider.
   */
  private final MatchHistoryModule matchHistoryModule;

  private Provider<AppStatus> provideAppStatusProvider;

  private Provider<Notification> provideNotificationProvider;

  /**
   * Read by the list, item, evaluation, premium and matching view models; the first get() creates
   * the model and later calls return that same object.
   */
  private Provider<MatchHistoryModel> provideMatchHistoryModelProvider;

  private Provider<MatchHistoryApiService> provideMatchHistoryApiServiceProvider;

  private Provider<MatchHistoryRepository> provideMatchHistoryRepositoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Built from the Gson and OkHttpClient providers, so its single Retrofit uses the one cached
   * instance of each.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IMatchHistoryApi> provideIMatchHistoryApiProvider;

  private Provider<Database> provideDatabaseProvider;

  private Provider<ChangeEvaluationModel> provideChangeEvaluationModelProvider;

  private Provider<InductionPremiumModel> provideInductionPremiumModelProvider;

  private Provider<MatchingModel> provideMatchingModelProvider;

  /**
   * Private, so instances come only from Builder.build or create, which guarantee that both
   * modules are non-null.
   */
  private DaggerMatchHistoryComponent(ApplicationModule applicationModuleParam,
      MatchHistoryModule matchHistoryModuleParam) {
    this.matchHistoryModule = matchHistoryModuleParam;
    // Must run here, before any inject call, because every inject path dereferences provider
    // fields that stay null until initialize assigns them.
    initialize(applicationModuleParam, matchHistoryModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setters called, so both modules come from their no-argument
   * constructors.
   */
  public static MatchHistoryComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final MatchHistoryModule matchHistoryModuleParam) {
    // DoubleCheck.provider makes each binding lazy and single-instance per component: the factory
    // runs on the first get(), which happens inside an inject method, and its result is reused
    // afterwards. For example, the Database is only created once a MatchHistoryRepository is
    // injected, because that is the only place its provider is read.
    this.provideAppStatusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
    this.provideNotificationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideNotificationFactory.create(applicationModuleParam));
    this.provideMatchHistoryModelProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideMatchHistoryModelFactory.create(matchHistoryModuleParam));
    this.provideMatchHistoryApiServiceProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideMatchHistoryApiServiceFactory.create(matchHistoryModuleParam));
    this.provideMatchHistoryRepositoryProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideMatchHistoryRepositoryFactory.create(matchHistoryModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideGsonFactory.create(matchHistoryModuleParam));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideOkHttpClientFactory.create(matchHistoryModuleParam));
    // Must come after the Gson and OkHttpClient providers are assigned, since their current field
    // values are captured here; placed earlier, the factory would receive null providers.
    this.provideRetrofitProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideRetrofitFactory.create(matchHistoryModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Likewise captures provideRetrofitProvider, so it has to follow the Retrofit assignment.
    this.provideIMatchHistoryApiProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideIMatchHistoryApiFactory.create(matchHistoryModuleParam, provideRetrofitProvider));
    this.provideDatabaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(applicationModuleParam));
    this.provideChangeEvaluationModelProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideChangeEvaluationModelFactory.create(matchHistoryModuleParam));
    this.provideInductionPremiumModelProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideInductionPremiumModelFactory.create(matchHistoryModuleParam));
    this.provideMatchingModelProvider =
        DoubleCheck.provider(MatchHistoryModule_ProvideMatchingModelFactory.create(matchHistoryModuleParam));
  }

  /**
   * Each public inject delegates to a private helper that returns the instance; the return value
   * is discarded, so callers see only the fields set on the object they passed in.
   */
  @Override
  public void inject(AppStatusViewModel appStatusViewModelParam) {
    injectAppStatusViewModel(appStatusViewModelParam);
  }

  @Override
  public void inject(MatchHistoryFragment matchHistoryFragmentParam) {
    injectMatchHistoryFragment(matchHistoryFragmentParam);
  }

  @Override
  public void inject(MatchHistoryViewModel matchHistoryViewModelParam) {
    injectMatchHistoryViewModel(matchHistoryViewModelParam);
  }

  @Override
  public void inject(MatchHistoryItemViewModel matchHistoryItemViewModelParam) {
    injectMatchHistoryItemViewModel(matchHistoryItemViewModelParam);
  }

  @Override
  public void inject(MatchHistoryModel matchHistoryModelParam) {
    injectMatchHistoryModel(matchHistoryModelParam);
  }

  @Override
  public void inject(MatchHistoryApiService matchHistoryApiServiceParam) {
    injectMatchHistoryApiService(matchHistoryApiServiceParam);
  }

  @Override
  public void inject(MatchHistoryRepository matchHistoryRepositoryParam) {
    injectMatchHistoryRepository(matchHistoryRepositoryParam);
  }

  @Override
  public void inject(ChangeEvaluationViewModel changeEvaluationViewModelParam) {
    injectChangeEvaluationViewModel(changeEvaluationViewModelParam);
  }

  @Override
  public void inject(InductionPremiumViewModel inductionPremiumViewModelParam) {
    injectInductionPremiumViewModel(inductionPremiumViewModelParam);
  }

  @Override
  public void inject(MatchingViewModel matchingViewModelParam) {
    injectMatchingViewModel(matchingViewModelParam);
  }

  /**
   * Sets no members; the instance is returned unchanged.
   */
  private AppStatusViewModel injectAppStatusViewModel(
      AppStatusViewModel instance) {
    return instance;
  }

  private MatchHistoryFragment injectMatchHistoryFragment(
      MatchHistoryFragment instance) {
    // The adapter comes from getMatchHistoryAdapter, so each injected fragment gets its own new
    // adapter, not a shared one.
    MatchHistoryFragment_MembersInjector.injectAdapter(instance, getMatchHistoryAdapter());
    return instance;
  }

  private MatchHistoryViewModel injectMatchHistoryViewModel(
      MatchHistoryViewModel instance) {
    MatchHistoryViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
    return instance;
  }

  private MatchHistoryAdapter getMatchHistoryAdapter() {
    // Not cached: the item callback and the adapter are both created anew on every call, and the
    // callback is passed straight into the adapter factory.
    return MatchHistoryModule_ProvideMatchHistoryAdapterFactory.provideMatchHistoryAdapter(matchHistoryModule, MatchHistoryModule_ProvideMatchHistoryItemCallBackFactory.provideMatchHistoryItemCallBack(matchHistoryModule));
  }

  private MatchHistoryItemViewModel injectMatchHistoryItemViewModel(
      MatchHistoryItemViewModel instance) {
    MatchHistoryItemViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
    return instance;
  }

  private MatchHistoryModel injectMatchHistoryModel(
      MatchHistoryModel instance) {
    // Both values come from cached providers, so every MatchHistoryModel injected by this
    // component shares one api service and one repository.
    MatchHistoryModel_MembersInjector.injectApiService(instance, provideMatchHistoryApiServiceProvider.get());
    MatchHistoryModel_MembersInjector.injectRepository(instance, provideMatchHistoryRepositoryProvider.get());
    return instance;
  }

  private MatchHistoryApiService injectMatchHistoryApiService(
      MatchHistoryApiService instance) {
    return instance;
  }

  private MatchHistoryRepository injectMatchHistoryRepository(
      MatchHistoryRepository instance) {
    // The repository's AppStatus and Database are the single per-component instances from the
    // ApplicationModule bindings.
    MatchHistoryRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
    MatchHistoryRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    return instance;
  }

  private ChangeEvaluationViewModel injectChangeEvaluationViewModel(
      ChangeEvaluationViewModel instance) {
    // Example: inject a MatchHistoryViewModel and then a ChangeEvaluationViewModel from one
    // component, and both fields point at the same MatchHistoryModel object, so any state held in
    // that model is shared between the dialog and the list.
    ChangeEvaluationViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
    ChangeEvaluationViewModel_MembersInjector.injectChangeEvaluationModel(instance, provideChangeEvaluationModelProvider.get());
    return instance;
  }

  private InductionPremiumViewModel injectInductionPremiumViewModel(
      InductionPremiumViewModel instance) {
    // As with the other dialogs, the premium view model gets its own cached dialog model plus the
    // shared MatchHistoryModel.
    InductionPremiumViewModel_MembersInjector.injectInductionPremiumModel(instance, provideInductionPremiumModelProvider.get());
    InductionPremiumViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
    return instance;
  }

  private MatchingViewModel injectMatchingViewModel(
      MatchingViewModel instance) {
    MatchingViewModel_MembersInjector.injectMatchHistoryModel(instance, provideMatchHistoryModelProvider.get());
    MatchingViewModel_MembersInjector.injectMatchingModel(instance, provideMatchingModelProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull, which throws
   * NullPointerException, so a missing module surfaces at setup rather than during injection.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private MatchHistoryModule matchHistoryModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder matchHistoryModule(MatchHistoryModule matchHistoryModule) {
      this.matchHistoryModule = Preconditions.checkNotNull(matchHistoryModule);
      return this;
    }

    /**
     * Any module left unset is replaced by a new instance. Calling build twice on one Builder
     * reuses the same module objects but yields two components, each with its own separate cached
     * values.
     */
    public MatchHistoryComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (matchHistoryModule == null) {
        this.matchHistoryModule = new MatchHistoryModule();
      }
      return new DaggerMatchHistoryComponent(applicationModule, matchHistoryModule);
    }
  }
}
