/*
 * Assembles the album feature's object graph and fills fields of album view models, models,
 * repository, API service and fragments. A Builder takes or defaults an ApplicationModule and an
 * AlbumModule. AlbumComponentImpl then wraps one SwitchingProvider per binding in DoubleCheck, so
 * each binding is built lazily on first use and reused for the life of that component. Each inject
 * method hands cached instances to the matching MembersInjector. Bindings with dependencies read
 * other cached providers inside SwitchingProvider.get, so the Retrofit client and its Gson and
 * OkHttpClient are built once and shared.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;
import jp.co.bravoro.alligatorxx.modules.album.AlbumModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.AlbumViewModel;
import jp.co.bravoro.alligatorxx.modules.album.AlbumViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.api.IAlbumApi;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only static entry points; the private constructor blocks instantiation.
 */
public final class DaggerAlbumComponent {
  private DaggerAlbumComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component whose two modules both come from their no-argument constructors.
   */
  public static AlbumComponent create() {
    return new Builder().build();
  }

  /**
   * Each module field stays null until set, and build() fills in a default for any left unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AlbumModule albumModule;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException from Preconditions.checkNotNull instead of being
     * stored, so a null here never silently selects the default module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder albumModule(AlbumModule albumModule) {
      this.albumModule = Preconditions.checkNotNull(albumModule);
      return this;
    }

    /**
     * Building twice from one Builder gives two components that share the module objects but not
     * their cached instances, because the caching lives in each AlbumComponentImpl.
     */
    public AlbumComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (albumModule == null) {
        this.albumModule = new AlbumModule();
      }
      return new AlbumComponentImpl(applicationModule, albumModule);
    }
  }

  /**
   * Owns every cached provider. The two module fields are read by SwitchingProvider when a binding
   * is first built, and by the adapter injections on every call.
   */
  private static final class AlbumComponentImpl implements AlbumComponent {
    private final AlbumModule albumModule;

    private final ApplicationModule applicationModule;

    /**
     * Each SwitchingProvider receives this self-reference so the static nested class can reach
     * this component's modules and provider fields.
     */
    private final AlbumComponentImpl albumComponentImpl = this;

    private Provider<AlbumModel> provideAlbumModelProvider;

    private Provider<AlbumApiService> provideAlbumServiceProvider;

    private Provider<AlbumRepository> provideAlbumRepositoryProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<IAlbumApi> provideIAlbumApiProvider;

    private Provider<AlbumFollowModel> provideAlbumFollowListModelProvider;

    private Provider<AlbumFollowerModel> provideAlbumFollowerListModelProvider;

    private AlbumComponentImpl(ApplicationModule applicationModuleParam,
        AlbumModule albumModuleParam) {
      this.albumModule = albumModuleParam;
      this.applicationModule = applicationModuleParam;
      // The module fields are assigned before initialize, so every provider built there can rely
      // on them once get() is first called.
      initialize(applicationModuleParam, albumModuleParam);

    }

    /**
     * Only wires providers and builds no binding. The assignment order differs from the id
     * numbers: Gson 7 and OkHttpClient 8 are set before Retrofit 6 and IAlbumApi 5. This is
     * harmless because a SwitchingProvider reads the other provider fields only when its own get()
     * runs, after every field here is set.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final AlbumModule albumModuleParam) {
      // DoubleCheck.provider caches the first result with double-checked locking, so concurrent
      // first calls on different threads still yield one shared instance per component.
      this.provideAlbumModelProvider = DoubleCheck.provider(new SwitchingProvider<AlbumModel>(albumComponentImpl, 0));
      this.provideAlbumServiceProvider = DoubleCheck.provider(new SwitchingProvider<AlbumApiService>(albumComponentImpl, 1));
      this.provideAlbumRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AlbumRepository>(albumComponentImpl, 2));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(albumComponentImpl, 3));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(albumComponentImpl, 4));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(albumComponentImpl, 7));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(albumComponentImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(albumComponentImpl, 6));
      // Requesting IAlbumApi the first time walks id 5 to Retrofit at id 6, which in turn pulls
      // Gson at 7 and OkHttpClient at 8. All four are cached, so a second AlbumApiService
      // injection reuses the same IAlbumApi without rebuilding the client.
      this.provideIAlbumApiProvider = DoubleCheck.provider(new SwitchingProvider<IAlbumApi>(albumComponentImpl, 5));
      this.provideAlbumFollowListModelProvider = DoubleCheck.provider(new SwitchingProvider<AlbumFollowModel>(albumComponentImpl, 9));
      this.provideAlbumFollowerListModelProvider = DoubleCheck.provider(new SwitchingProvider<AlbumFollowerModel>(albumComponentImpl, 10));
    }

    @Override
    public void inject(AlbumViewModel albumViewModel) {
      injectAlbumViewModel(albumViewModel);
    }

    @Override
    public void inject(AlbumModel albumModel) {
      injectAlbumModel(albumModel);
    }

    @Override
    public void inject(AlbumRepository albumRepository) {
      injectAlbumRepository(albumRepository);
    }

    @Override
    public void inject(AlbumApiService albumApiService) {
      injectAlbumApiService(albumApiService);
    }

    @Override
    public void inject(AlbumFollowViewModel albumFollowListViewModel) {
      injectAlbumFollowViewModel(albumFollowListViewModel);
    }

    /**
     * The body is empty, so an AlbumFollowItemViewModel passed here gets no fields set.
     */
    @Override
    public void inject(AlbumFollowItemViewModel albumFollowItemViewModel) {
    }

    @Override
    public void inject(AlbumFollowModel albumFolloListModel) {
      injectAlbumFollowModel(albumFolloListModel);
    }

    @Override
    public void inject(AlbumFollowFragment albumFollowListFragment) {
      injectAlbumFollowFragment(albumFollowListFragment);
    }

    @Override
    public void inject(AlbumFollowerViewModel albumFollowerListViewModel) {
      injectAlbumFollowerViewModel(albumFollowerListViewModel);
    }

    @Override
    public void inject(AlbumFollowerModel albumFollowerListModel) {
      injectAlbumFollowerModel(albumFollowerListModel);
    }

    @Override
    public void inject(AlbumFollowerFragment albumFollowerListFragment) {
      injectAlbumFollowerFragment(albumFollowerListFragment);
    }

    @Override
    public void inject(AlbumFollowerItemViewModel albumFollowerItemViewModel) {
      injectAlbumFollowerItemViewModel(albumFollowerItemViewModel);
    }

    /**
     * Each injectX helper pulls values from the cached providers and returns the same instance it
     * received, so injecting one object again reassigns identical shared values.
     */
    private AlbumViewModel injectAlbumViewModel(AlbumViewModel instance) {
      AlbumViewModel_MembersInjector.injectAlbumModel(instance, provideAlbumModelProvider.get());
      return instance;
    }

    /**
     * AlbumModel, AlbumFollowModel and AlbumFollowerModel all receive the same AlbumApiService and
     * AlbumRepository objects from one component, so any state held in those two is shared across
     * the three models.
     */
    private AlbumModel injectAlbumModel(AlbumModel instance) {
      AlbumModel_MembersInjector.injectAlbumApiService(instance, provideAlbumServiceProvider.get());
      AlbumModel_MembersInjector.injectAlbumRepository(instance, provideAlbumRepositoryProvider.get());
      return instance;
    }

    /**
     * AppStatus here is the same cached instance that injectAlbumApiService passes to the API
     * service.
     */
    private AlbumRepository injectAlbumRepository(AlbumRepository instance) {
      AlbumRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      AlbumRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    private AlbumApiService injectAlbumApiService(AlbumApiService instance) {
      AlbumApiService_MembersInjector.injectApi(instance, provideIAlbumApiProvider.get());
      AlbumApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      return instance;
    }

    private AlbumFollowViewModel injectAlbumFollowViewModel(AlbumFollowViewModel instance) {
      AlbumFollowViewModel_MembersInjector.injectAlbumFollowModel(instance, provideAlbumFollowListModelProvider.get());
      return instance;
    }

    private AlbumFollowModel injectAlbumFollowModel(AlbumFollowModel instance) {
      AlbumFollowModel_MembersInjector.injectAlbumApiService(instance, provideAlbumServiceProvider.get());
      AlbumFollowModel_MembersInjector.injectAlbumRepository(instance, provideAlbumRepositoryProvider.get());
      return instance;
    }

    /**
     * The adapter is not wrapped in a provider field. The module's provide method runs on every
     * fragment injection, so each injection gets whatever the module returns at that call.
     */
    private AlbumFollowFragment injectAlbumFollowFragment(AlbumFollowFragment instance) {
      AlbumFollowFragment_MembersInjector.injectAlbumFollowListAdapter(instance, AlbumModule_ProvideAlbumFollowListAdapterFactory.provideAlbumFollowListAdapter(albumModule));
      return instance;
    }

    private AlbumFollowerViewModel injectAlbumFollowerViewModel(AlbumFollowerViewModel instance) {
      AlbumFollowerViewModel_MembersInjector.injectAlbumFollowerModel(instance, provideAlbumFollowerListModelProvider.get());
      return instance;
    }

    private AlbumFollowerModel injectAlbumFollowerModel(AlbumFollowerModel instance) {
      AlbumFollowerModel_MembersInjector.injectAlbumApiService(instance, provideAlbumServiceProvider.get());
      AlbumFollowerModel_MembersInjector.injectAlbumRepository(instance, provideAlbumRepositoryProvider.get());
      return instance;
    }

    private AlbumFollowerFragment injectAlbumFollowerFragment(AlbumFollowerFragment instance) {
      AlbumFollowerFragment_MembersInjector.injectAlbumFollowerListAdapter(instance, AlbumModule_ProvideAlbumFollowerListAdapterFactory.provideAlbumFollowerListAdapter(albumModule));
      return instance;
    }

    /**
     * Item view models and AlbumFollowerViewModel share the single cached AlbumFollowerModel, so
     * every follower item sees the same model object.
     */
    private AlbumFollowerItemViewModel injectAlbumFollowerItemViewModel(AlbumFollowerItemViewModel instance) {
      AlbumFollowerItemViewModel_MembersInjector.injectAlbumFollowerModel(instance, provideAlbumFollowerListModelProvider.get());
      return instance;
    }

    /**
     * Maps an integer id to one binding so eleven bindings need only this one class. The id must
     * match a case in get(), and all of ids 0 to 10 used in initialize do.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AlbumComponentImpl albumComponentImpl;

      private final int id;

      SwitchingProvider(AlbumComponentImpl albumComponentImpl, int id) {
        this.albumComponentImpl = albumComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id runs at most once per component, because every SwitchingProvider is reached only
        // through its DoubleCheck wrapper.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.album.AlbumModel 
          return (T) AlbumModule_ProvideAlbumModelFactory.provideAlbumModel(albumComponentImpl.albumModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService 
          return (T) AlbumModule_ProvideAlbumServiceFactory.provideAlbumService(albumComponentImpl.albumModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.album.AlbumRepository 
          return (T) AlbumModule_ProvideAlbumRepositoryFactory.provideAlbumRepository(albumComponentImpl.albumModule);

          case 3: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(albumComponentImpl.applicationModule);

          case 4: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(albumComponentImpl.applicationModule);

          case 5: // jp.co.bravoro.alligatorxx.modules.album.api.IAlbumApi 
          // Retrofit comes from its cached provider, so building IAlbumApi triggers Retrofit
          // construction only the first time it is needed.
          return (T) AlbumModule_ProvideIAlbumApiFactory.provideIAlbumApi(albumComponentImpl.albumModule, albumComponentImpl.provideRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Retrofit is built from the cached Gson and OkHttpClient. Those two are created on the
          // first Retrofit request and are the same objects the Gson and OkHttpClient providers
          // hand out later.
          return (T) AlbumModule_ProvideRetrofitFactory.provideRetrofit(albumComponentImpl.albumModule, albumComponentImpl.provideGsonProvider.get(), albumComponentImpl.provideOkHttpClientProvider.get());

          case 7: // com.google.gson.Gson 
          return (T) AlbumModule_ProvideGsonFactory.provideGson(albumComponentImpl.albumModule);

          case 8: // okhttp3.OkHttpClient 
          return (T) AlbumModule_ProvideOkHttpClientFactory.provideOkHttpClient(albumComponentImpl.albumModule);

          case 9: // jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel 
          return (T) AlbumModule_ProvideAlbumFollowListModelFactory.provideAlbumFollowListModel(albumComponentImpl.albumModule);

          case 10: // jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel 
          return (T) AlbumModule_ProvideAlbumFollowerListModelFactory.provideAlbumFollowerListModel(albumComponentImpl.albumModule);

          // Only an id with no matching case reaches this line, and the AssertionError carries
          // that id for diagnosis.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
