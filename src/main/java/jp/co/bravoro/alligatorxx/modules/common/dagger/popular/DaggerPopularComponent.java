/*
 * Builds the object graph for the popular-user screens. A builder collects the two modules, or
 * creates them by default, and the component implementation holds one cached provider per scoped
 * binding. Each inject call fills the fields of an object that already exists. Every provider is a
 * SwitchingProvider with a numeric id, and its get() picks a module method by that id. That
 * method's inputs come from the other cached providers on the same component, so a chain such as
 * API to Retrofit to Gson and OkHttpClient is resolved lazily on first use. Scoped values are
 * created once per component instance, while adapters are created fresh for each fragment
 * injection.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService_MembersInjector;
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

/**
 * Entry point with only static factory methods; the private constructor prevents instances of this
 * class.
 */
public final class DaggerPopularComponent {
  private DaggerPopularComponent() {
  }

  /**
   * Returns a new, empty builder on each call; any module left unset is created by default in
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with both modules built by their no-argument constructors, so
   * components from separate calls share no cached providers.
   */
  public static PopularComponent create() {
    return builder().build();
  }

  /**
   * Collects optional module instances before the component is created; each setter returns the
   * builder so calls can be chained.
   */
  public static final class Builder {
    private PopularModule popularModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a null argument can never reach
     * build() and be mistaken for an unset module.
     */
    public Builder popularModule(PopularModule popularModule) {
      this.popularModule = Preconditions.checkNotNull(popularModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Any module not supplied falls back to a no-argument instance before both are handed to the
     * implementation; calling build() twice gives two independent components that share the
     * builder's module objects.
     */
    public PopularComponent build() {
      if (popularModule == null) {
        this.popularModule = new PopularModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new PopularComponentImpl(popularModule, applicationModule);
    }
  }

  /**
   * Holds the two modules and eleven cached providers; each injection method copies values from
   * these providers into the fields of an existing object.
   */
  private static final class PopularComponentImpl implements PopularComponent {
    private final ApplicationModule applicationModule;

    /**
     * Self-reference handed to each SwitchingProvider, so the provider can reach this component's
     * modules and sibling providers when its get() runs.
     */
    private final PopularComponentImpl popularComponentImpl = this;

    private final PopularModule popularModule;

    /**
     * Each provider field below is assigned once in initialize() and wraps a SwitchingProvider in
     * DoubleCheck, which runs the switch only on the first get() and returns that same instance
     * afterwards.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<IPopularUserApi> providePopularUserApiProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<PopularUserApiService> providePopularUserApiServiceProvider;

    private Provider<DomesticPopularUserRepository>
        provideDomesticPopularUserRepositoryProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<DomesticPopularUserModel> provideDomesticPopularUserModelProvider;

    private Provider<InternationalPopularUserRepository>
        provideInternationalPopularUserRepositoryProvider;

    private Provider<InternationalPopularUserModel> provideInternationalPopularUserModelProvider;

    private PopularComponentImpl(PopularModule popularModuleParam,
        ApplicationModule applicationModuleParam) {
      this.popularModule = popularModuleParam;
      this.applicationModule = applicationModuleParam;
      // The modules are stored before initialize() runs, but nothing is built yet: the providers
      // read popularModule and applicationModule only when first asked for a value.
      initialize(popularModuleParam, applicationModuleParam);
    }

    /**
     * Assignments follow the dependency chain (Gson and OkHttpClient, then Retrofit, then the
     * API). SwitchingProvider reads its sibling fields only inside get(), so all fields are set
     * before any of them is read, provided no get() happens during construction.
     */
    private void initialize(final PopularModule popularModuleParam,
        final ApplicationModule applicationModuleParam) {
      // The id passed here selects the switch case in SwitchingProvider.get(); an id and its field
      // must name the same type, or the unchecked cast there fails with a ClassCastException where
      // the value is used.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(
          popularComponentImpl, 2));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(
          popularComponentImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(
          popularComponentImpl, 1));
      this.providePopularUserApiProvider = DoubleCheck.provider(new SwitchingProvider<IPopularUserApi>(
          popularComponentImpl, 0));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(
          popularComponentImpl, 4));
      this.providePopularUserApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PopularUserApiService>(
          popularComponentImpl, 5));
      this.provideDomesticPopularUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DomesticPopularUserRepository>(
          popularComponentImpl, 6));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(
          popularComponentImpl, 7));
      this.provideDomesticPopularUserModelProvider = DoubleCheck.provider(new SwitchingProvider<DomesticPopularUserModel>(
          popularComponentImpl, 8));
      this.provideInternationalPopularUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InternationalPopularUserRepository>(
          popularComponentImpl, 9));
      this.provideInternationalPopularUserModelProvider = DoubleCheck.provider(new SwitchingProvider<InternationalPopularUserModel>(
          popularComponentImpl, 10));
    }

    /**
     * Each inject overload forwards to the matching private method, which fills that object's
     * fields and returns it; the return value is dropped here.
     */
    @Override
    public void inject(PopularUserApiService popularUserApiService) {
      injectPopularUserApiService(popularUserApiService);
    }

    @Override
    public void inject(DomesticPopularUserFragment domesticPopularUserFragment) {
      injectDomesticPopularUserFragment(domesticPopularUserFragment);
    }

    @Override
    public void inject(DomesticPopularUserModel domesticPopularUserModel) {
      injectDomesticPopularUserModel(domesticPopularUserModel);
    }

    @Override
    public void inject(DomesticPopularUserRepository domesticPopularUserRepository) {
      injectDomesticPopularUserRepository(domesticPopularUserRepository);
    }

    @Override
    public void inject(DomesticPopularUserViewModel domesticPopularUserViewModel) {
      injectDomesticPopularUserViewModel(domesticPopularUserViewModel);
    }

    @Override
    public void inject(DomesticPopularUserItemViewModel domesticPopularUserItemViewModel) {
      injectDomesticPopularUserItemViewModel(domesticPopularUserItemViewModel);
    }

    @Override
    public void inject(
        InternationalPopularUserFragment internationalPopularUserFragment) {
      injectInternationalPopularUserFragment(internationalPopularUserFragment);
    }

    @Override
    public void inject(InternationalPopularUserModel internationalPopularUserModel) {
      injectInternationalPopularUserModel(internationalPopularUserModel);
    }

    @Override
    public void inject(
        InternationalPopularUserRepository internationalPopularUserRepository) {
      injectInternationalPopularUserRepository(internationalPopularUserRepository);
    }

    @Override
    public void inject(
        InternationalPopularUserViewModel internationalPopularUserViewModel) {
      injectInternationalPopularUserViewModel(internationalPopularUserViewModel);
    }

    @Override
    public void inject(
        InternationalPopularUserItemViewModel internationalPopularUserItemViewModel) {
      injectInternationalPopularUserItemViewModel(internationalPopularUserItemViewModel);
    }

    private PopularUserApiService injectPopularUserApiService(
        PopularUserApiService instance) {
      // On the first call, resolving the API pulls through the cached providers. Id 0 needs
      // Retrofit (id 1), which needs Gson (id 2) and OkHttpClient (id 3). A second injection
      // reuses all four cached objects.
      PopularUserApiService_MembersInjector.injectApi(instance, providePopularUserApiProvider.get());
      PopularUserApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      return instance;
    }

    private DomesticPopularUserFragment injectDomesticPopularUserFragment(
        DomesticPopularUserFragment instance) {
      // The adapter comes straight from the module with no cached provider, so each fragment
      // injection gets a new adapter instance, unlike the scoped values elsewhere.
      DomesticPopularUserFragment_MembersInjector.injectAdapter(instance, PopularModule_ProvideDomesticPopularUserAdapterFactory.provideDomesticPopularUserAdapter(popularModule));
      return instance;
    }

    private DomesticPopularUserModel injectDomesticPopularUserModel(
        DomesticPopularUserModel instance) {
      // The model receives the same api service and repository objects that every other injected
      // object on this component sees, because both come from DoubleCheck providers.
      DomesticPopularUserModel_MembersInjector.injectPopularUserApiService(instance, providePopularUserApiServiceProvider.get());
      DomesticPopularUserModel_MembersInjector.injectRepository(instance, provideDomesticPopularUserRepositoryProvider.get());
      return instance;
    }

    private DomesticPopularUserRepository injectDomesticPopularUserRepository(
        DomesticPopularUserRepository instance) {
      // The domestic and international repositories receive identical AppStatus and Database
      // instances from this component.
      DomesticPopularUserRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      DomesticPopularUserRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    private DomesticPopularUserViewModel injectDomesticPopularUserViewModel(
        DomesticPopularUserViewModel instance) {
      // The domestic view model and every domestic item view model all receive the one cached
      // domestic model, so any state held in it is shared between them.
      DomesticPopularUserViewModel_MembersInjector.injectDomesticPopularUserModel(instance, provideDomesticPopularUserModelProvider.get());
      return instance;
    }

    private DomesticPopularUserItemViewModel injectDomesticPopularUserItemViewModel(
        DomesticPopularUserItemViewModel instance) {
      DomesticPopularUserItemViewModel_MembersInjector.injectDomesticPopularUserModel(instance, provideDomesticPopularUserModelProvider.get());
      return instance;
    }

    private InternationalPopularUserFragment injectInternationalPopularUserFragment(
        InternationalPopularUserFragment instance) {
      // As with the domestic fragment, the adapter is not cached, so each injection creates a new
      // one.
      InternationalPopularUserFragment_MembersInjector.injectAdapter(instance, PopularModule_ProvideInternationalPopularUserAdapterFactory.provideInternationalPopularUserAdapter(popularModule));
      return instance;
    }

    private InternationalPopularUserModel injectInternationalPopularUserModel(
        InternationalPopularUserModel instance) {
      InternationalPopularUserModel_MembersInjector.injectPopularUserApiService(instance, providePopularUserApiServiceProvider.get());
      InternationalPopularUserModel_MembersInjector.injectRepository(instance, provideInternationalPopularUserRepositoryProvider.get());
      return instance;
    }

    private InternationalPopularUserRepository injectInternationalPopularUserRepository(
        InternationalPopularUserRepository instance) {
      InternationalPopularUserRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      InternationalPopularUserRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    private InternationalPopularUserViewModel injectInternationalPopularUserViewModel(
        InternationalPopularUserViewModel instance) {
      InternationalPopularUserViewModel_MembersInjector.injectInternationalPopularUserModel(instance, provideInternationalPopularUserModelProvider.get());
      return instance;
    }

    private InternationalPopularUserItemViewModel injectInternationalPopularUserItemViewModel(
        InternationalPopularUserItemViewModel instance) {
      InternationalPopularUserItemViewModel_MembersInjector.injectInternationalPopularUserModel(instance, provideInternationalPopularUserModelProvider.get());
      return instance;
    }

    /**
     * A single class serves all eleven bindings; the id fixed at construction decides which module
     * method get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PopularComponentImpl popularComponentImpl;

      private final int id;

      SwitchingProvider(PopularComponentImpl popularComponentImpl, int id) {
        this.popularComponentImpl = popularComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls a module's static factory method and reads any inputs through the
        // component's cached providers. For example, id 1 calls get() on the Gson and OkHttpClient
        // providers, which run cases 2 and 3 the first time, then passes both results to the
        // Retrofit factory.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi 
          return (T) PopularModule_ProvidePopularUserApiFactory.providePopularUserApi(popularComponentImpl.popularModule, popularComponentImpl.provideRetrofitProvider.get());

          case 1: // retrofit2.Retrofit 
          return (T) PopularModule_ProvideRetrofitFactory.provideRetrofit(popularComponentImpl.popularModule, popularComponentImpl.provideGsonProvider.get(), popularComponentImpl.provideOkHttpClientProvider.get());

          case 2: // com.google.gson.Gson 
          return (T) PopularModule_ProvideGsonFactory.provideGson(popularComponentImpl.popularModule);

          case 3: // okhttp3.OkHttpClient 
          return (T) PopularModule_ProvideOkHttpClientFactory.provideOkHttpClient(popularComponentImpl.popularModule);

          case 4: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          // AppStatus and Database come from the application module; every other case uses the
          // popular module.
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(popularComponentImpl.applicationModule);

          case 5: // jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService 
          return (T) PopularModule_ProvidePopularUserApiServiceFactory.providePopularUserApiService(popularComponentImpl.popularModule);

          case 6: // jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository 
          return (T) PopularModule_ProvideDomesticPopularUserRepositoryFactory.provideDomesticPopularUserRepository(popularComponentImpl.popularModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(popularComponentImpl.applicationModule);

          case 8: // jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel 
          return (T) PopularModule_ProvideDomesticPopularUserModelFactory.provideDomesticPopularUserModel(popularComponentImpl.popularModule);

          case 9: // jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository 
          return (T) PopularModule_ProvideInternationalPopularUserRepositoryFactory.provideInternationalPopularUserRepository(popularComponentImpl.popularModule);

          case 10: // jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel 
          return (T) PopularModule_ProvideInternationalPopularUserModelFactory.provideInternationalPopularUserModel(popularComponentImpl.popularModule);

          // An id outside 0 to 10 means a mismatch with initialize() and fails with an
          // AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
