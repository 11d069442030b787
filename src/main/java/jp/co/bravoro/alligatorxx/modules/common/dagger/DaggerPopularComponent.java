/*
 * Assembles the Dagger graph for the domestic and international popular-user screens: a Builder
 * supplies ApplicationModule and PopularModule, initialize wires cached providers, and each inject
 * method fills one kind of object. Data runs along a chain: Gson and OkHttpClient feed Retrofit,
 * which yields IPopularUserApi for PopularUserApiService; the api service and a repository go into
 * each popular-user model; and each model goes into its matching view models. Providers are
 * DoubleCheck-wrapped, so within one component each dependency is one shared instance, while
 * fragment adapters are requested again per injection.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserAdapter;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserFragment;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserAdapter;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserFragment;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPopularComponent implements PopularComponent {
  /**
   * Read only by the two repository injectors; nothing in initialize depends on it, which is why
   * its assignment can come after the others.
   */
  private Provider<Database> provideDatabaseProvider;

  /**
   * One Gson per component, used only as an input to Retrofit.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Built from the cached Retrofit, so the API proxy is created once per component and shared by
   * every injected PopularUserApiService.
   */
  private Provider<IPopularUserApi> providePopularUserApiProvider;

  private Provider<AppStatus> provideAppStatusProvider;

  /**
   * One api service per component, handed to both the domestic and the international models.
   */
  private Provider<PopularUserApiService> providePopularUserApiServiceProvider;

  private Provider<DomesticPopularUserRepository> provideDomesticPopularUserRepositoryProvider;

  /**
   * Cached, so the list view model and every item view model for the domestic screen share one
   * DomesticPopularUserModel.
   */
  private Provider<DomesticPopularUserModel> provideDomesticPopularUserModelProvider;

  private Provider<InternationalPopularUserRepository> provideInternationalPopularUserRepositoryProvider;

  /**
   * Cached in the same way, shared by the international list view model and all its item view
   * models.
   */
  private Provider<InternationalPopularUserModel> provideInternationalPopularUserModelProvider;

  /**
   * Kept because the adapter getters call the module directly on each injection, outside the
   * provider graph.
   */
  private final PopularModule popularModule;

  private DaggerPopularComponent(ApplicationModule applicationModuleParam,
      PopularModule popularModuleParam) {

    this.popularModule = popularModuleParam;
    // Stores popularModule before initialize so the adapter getters, which bypass the providers,
    // have a module to call.
    initialize(applicationModuleParam, popularModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with both modules defaulted.
   */
  public static PopularComponent create() {
    return new Builder().build();
  }

  /**
   * Calls PopularModule twice with no caching: once for the item callback and once for the adapter
   * that receives it. Each fragment injection therefore asks the module again rather than reusing
   * an earlier result.
   */
  private DomesticPopularUserAdapter getDomesticPopularUserAdapter() {
    return PopularModule_ProvideDomesticPopularUserAdapterFactory.provideDomesticPopularUserAdapter(
        popularModule,
        PopularModule_ProvideDomesticPopularUserItemCallbackFactory.provideDomesticPopularUserItemCallback(
            popularModule));
  }

  /**
   * Mirrors getDomesticPopularUserAdapter for the international list, fetching the item callback
   * first because the adapter factory takes it as an argument.
   */
  private InternationalPopularUserAdapter getInternationalPopularUserAdapter() {
    return PopularModule_ProvideInternationalPopularUserAdapterFactory.provideInternationalPopularUserAdapter(
        popularModule,
        PopularModule_ProvideInternationalPopularUserItemCallbackFactory.provideInternationalPopularUserItemCallback(
            popularModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final PopularModule popularModuleParam) {
    // Gson and OkHttpClient must be assigned before Retrofit, and Retrofit before the API, because
    // each factory captures the provider fields as they stand when it is created; reordering would
    // pass null providers into the chain.
    this.provideGsonProvider =
        DoubleCheck.provider(PopularModule_ProvideGsonFactory.create(popularModuleParam));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            PopularModule_ProvideOkHttpClientFactory.create(popularModuleParam));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            PopularModule_ProvideRetrofitFactory.create(
                popularModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.providePopularUserApiProvider =
        DoubleCheck.provider(
            PopularModule_ProvidePopularUserApiFactory.create(
                popularModuleParam, provideRetrofitProvider));
    // AppStatus is shared by the api service and both repositories, all reading this one cached
    // instance.
    this.provideAppStatusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
    this.providePopularUserApiServiceProvider =
        DoubleCheck.provider(
            PopularModule_ProvidePopularUserApiServiceFactory.create(popularModuleParam));
    this.provideDomesticPopularUserRepositoryProvider =
        DoubleCheck.provider(
            PopularModule_ProvideDomesticPopularUserRepositoryFactory.create(
                popularModuleParam));
    // Placement here is harmless: the repository factories take no provider arguments, and the
    // database is fetched only inside the injectors.
    this.provideDatabaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(applicationModuleParam));
    this.provideDomesticPopularUserModelProvider =
        DoubleCheck.provider(
            PopularModule_ProvideDomesticPopularUserModelFactory.create(popularModuleParam));
    this.provideInternationalPopularUserRepositoryProvider =
        DoubleCheck.provider(
            PopularModule_ProvideInternationalPopularUserRepositoryFactory.create(
                popularModuleParam));
    this.provideInternationalPopularUserModelProvider =
        DoubleCheck.provider(
            PopularModule_ProvideInternationalPopularUserModelFactory.create(
                popularModuleParam));
  }

  /**
   * Every public inject method delegates to a private injector that returns its argument; the
   * return value is discarded here.
   */
  @Override
  public void inject(PopularUserApiService service) {
    injectPopularUserApiService(service);
  }

  @Override
  public void inject(DomesticPopularUserFragment fragment) {
    injectDomesticPopularUserFragment(fragment);
  }

  @Override
  public void inject(DomesticPopularUserModel model) {
    injectDomesticPopularUserModel(model);
  }

  @Override
  public void inject(DomesticPopularUserRepository repository) {
    injectDomesticPopularUserRepository(repository);
  }

  @Override
  public void inject(DomesticPopularUserViewModel model) {
    injectDomesticPopularUserViewModel(model);
  }

  @Override
  public void inject(DomesticPopularUserItemViewModel model) {
    injectDomesticPopularUserItemViewModel(model);
  }

  @Override
  public void inject(InternationalPopularUserFragment fragment) {
    injectInternationalPopularUserFragment(fragment);
  }

  @Override
  public void inject(InternationalPopularUserModel model) {
    injectInternationalPopularUserModel(model);
  }

  @Override
  public void inject(InternationalPopularUserRepository repository) {
    injectInternationalPopularUserRepository(repository);
  }

  @Override
  public void inject(InternationalPopularUserViewModel model) {
    injectInternationalPopularUserViewModel(model);
  }

  @Override
  public void inject(InternationalPopularUserItemViewModel model) {
    injectInternationalPopularUserItemViewModel(model);
  }

  /**
   * Calling get() here is what first builds Gson, OkHttpClient, Retrofit and the API proxy, in
   * that dependency order, if no earlier injection has done so.
   */
  private PopularUserApiService injectPopularUserApiService(PopularUserApiService instance) {
    PopularUserApiService_MembersInjector.injectApi(instance, providePopularUserApiProvider.get());
    PopularUserApiService_MembersInjector.injectAppStatus(
        instance, provideAppStatusProvider.get());
    return instance;
  }

  /**
   * Unlike the other injectors, the adapter is not cached, so two fragments injected through one
   * component each trigger a separate call to PopularModule for their adapter.
   */
  private DomesticPopularUserFragment injectDomesticPopularUserFragment(
      DomesticPopularUserFragment instance) {
    DomesticPopularUserFragment_MembersInjector.injectAdapter(
        instance, getDomesticPopularUserAdapter());
    return instance;
  }

  /**
   * Sets the api service before the repository; both come from cached providers, so the domestic
   * and international models share the same api service.
   */
  private DomesticPopularUserModel injectDomesticPopularUserModel(
      DomesticPopularUserModel instance) {
    DomesticPopularUserModel_MembersInjector.injectPopularUserApiService(
        instance, providePopularUserApiServiceProvider.get());
    DomesticPopularUserModel_MembersInjector.injectRepository(
        instance, provideDomesticPopularUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Gives the repository AppStatus and the component's single Database, the same instances that
   * InternationalPopularUserRepository receives through this component.
   */
  private DomesticPopularUserRepository injectDomesticPopularUserRepository(
      DomesticPopularUserRepository instance) {
    DomesticPopularUserRepository_MembersInjector.injectAppStatus(
        instance, provideAppStatusProvider.get());
    DomesticPopularUserRepository_MembersInjector.injectDatabase(
        instance, provideDatabaseProvider.get());
    return instance;
  }

  /**
   * The view model receives the cached domestic model, so state held there is visible to every
   * item view model injected by this component.
   */
  private DomesticPopularUserViewModel injectDomesticPopularUserViewModel(
      DomesticPopularUserViewModel instance) {
    DomesticPopularUserViewModel_MembersInjector.injectDomesticPopularUserModel(
        instance, provideDomesticPopularUserModelProvider.get());
    return instance;
  }

  private DomesticPopularUserItemViewModel injectDomesticPopularUserItemViewModel(
      DomesticPopularUserItemViewModel instance) {
    DomesticPopularUserItemViewModel_MembersInjector.injectDomesticPopularUserModel(
        instance, provideDomesticPopularUserModelProvider.get());
    return instance;
  }

  private InternationalPopularUserFragment injectInternationalPopularUserFragment(
      InternationalPopularUserFragment instance) {
    InternationalPopularUserFragment_MembersInjector.injectAdapter(
        instance, getInternationalPopularUserAdapter());
    return instance;
  }

  /**
   * Same wiring as the domestic model but with the international repository; the api service is
   * the instance shared with the domestic side.
   */
  private InternationalPopularUserModel injectInternationalPopularUserModel(
      InternationalPopularUserModel instance) {
    InternationalPopularUserModel_MembersInjector.injectPopularUserApiService(
        instance, providePopularUserApiServiceProvider.get());
    InternationalPopularUserModel_MembersInjector.injectRepository(
        instance, provideInternationalPopularUserRepositoryProvider.get());
    return instance;
  }

  private InternationalPopularUserRepository injectInternationalPopularUserRepository(
      InternationalPopularUserRepository instance) {
    InternationalPopularUserRepository_MembersInjector.injectAppStatus(
        instance, provideAppStatusProvider.get());
    InternationalPopularUserRepository_MembersInjector.injectDatabase(
        instance, provideDatabaseProvider.get());
    return instance;
  }

  /**
   * Shares the cached international model with every InternationalPopularUserItemViewModel
   * injected by this component.
   */
  private InternationalPopularUserViewModel injectInternationalPopularUserViewModel(
      InternationalPopularUserViewModel instance) {
    InternationalPopularUserViewModel_MembersInjector.injectInternationalPopularUserModel(
        instance, provideInternationalPopularUserModelProvider.get());
    return instance;
  }

  private InternationalPopularUserItemViewModel injectInternationalPopularUserItemViewModel(
      InternationalPopularUserItemViewModel instance) {
    InternationalPopularUserItemViewModel_MembersInjector.injectInternationalPopularUserModel(
        instance, provideInternationalPopularUserModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private PopularModule popularModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException for null, so passing null never falls through to
      // the default module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder popularModule(PopularModule popularModule) {
      this.popularModule = Preconditions.checkNotNull(popularModule);
      return this;
    }

    /**
     * Unset modules are created with no-arg constructors, which makes create() equivalent to
     * builder().build(). Each new component builds fresh providers, so it caches its own values
     * rather than reusing another component's.
     */
    public PopularComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (popularModule == null) {
        this.popularModule = new PopularModule();
      }
      return new DaggerPopularComponent(applicationModule, popularModule);
    }
  }
}
