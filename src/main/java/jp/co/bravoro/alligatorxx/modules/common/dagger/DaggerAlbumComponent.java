/*
 * Builds and holds the object graph for the album screens. A builder gathers an ApplicationModule
 * and an AlbumModule, the constructor turns their factory methods into lazy cached providers, and
 * each inject overload writes the matching fields of an object that was created elsewhere. Models
 * and view models receive objects from those cached providers, so every AlbumModel,
 * AlbumFollowModel and AlbumFollowerModel injected by one component shares one AlbumApiService and
 * one AlbumRepository. Fragments instead get an adapter that is requested from the module again on
 * every injection. Provider fields are wired once in initialize and never reassigned.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;
import jp.co.bravoro.alligatorxx.modules.album.AlbumModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.AlbumViewModel;
import jp.co.bravoro.alligatorxx.modules.album.AlbumViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.api.IAlbumApi;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowAdapter;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerAdapter;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAlbumComponent implements AlbumComponent {
  /**
   * Kept after construction because the two adapter getters call this module directly each time
   * instead of going through a cached provider.
   */
  private final AlbumModule albumModule;

  /**
   * Each Provider field wraps a module factory in DoubleCheck, so its first get() builds the value
   * and every later get() on this component returns that same object.
   */
  private Provider<AlbumModel> provideAlbumModelProvider;

  private Provider<AlbumApiService> provideAlbumServiceProvider;

  private Provider<AlbumRepository> provideAlbumRepositoryProvider;

  /**
   * Comes from ApplicationModule, not AlbumModule; the cached value belongs to this component
   * only, and another component calls the module again for its own.
   */
  private Provider<AppStatus> provideAppStatusProvider;

  private Provider<Database> provideDatabaseProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Depends on the Gson and OkHttpClient providers, so those two are built only when Retrofit is
   * first needed.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IAlbumApi> provideIAlbumApiProvider;

  private Provider<AlbumFollowModel> provideAlbumFollowListModelProvider;

  private Provider<AlbumFollowerModel> provideAlbumFollowerListModelProvider;

  /**
   * Every provider field is assigned in initialize before the constructor returns, so no inject
   * method can see a null provider.
   */
  private DaggerAlbumComponent(ApplicationModule applicationModuleParam,
      AlbumModule albumModuleParam) {
    this.albumModule = albumModuleParam;
    initialize(applicationModuleParam, albumModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(): both modules come from their no-argument constructors.
   */
  public static AlbumComponent create() {
    return new Builder().build();
  }

  /**
   * Not cached: each call asks the module for an item callback and then for an adapter built with
   * it. The component keeps no copy, so whether two fragments end up sharing an adapter depends on
   * AlbumModule.
   */
  private AlbumFollowAdapter getAlbumFollowAdapter() {
    return AlbumModule_ProvideAlbumFollowListAdapterFactory.provideAlbumFollowListAdapter(albumModule, AlbumModule_ProvideAlbumFollowUserItemCallbackFactory.provideAlbumFollowUserItemCallback(albumModule));
  }

  /**
   * Same on-demand path as getAlbumFollowAdapter, but for the follower list.
   */
  private AlbumFollowerAdapter getAlbumFollowerAdapter() {
    return AlbumModule_ProvideAlbumFollowerListAdapterFactory.provideAlbumFollowerListAdapter(albumModule, AlbumModule_ProvideAlbumFollowerUserItemCallbackFactory.provideAlbumFollowerUserItemCallback(albumModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final AlbumModule albumModuleParam) {
    // None of these assignments builds an object yet; they only record factories, and DoubleCheck
    // runs each one at most once, on its first get().
    this.provideAlbumModelProvider = DoubleCheck.provider(AlbumModule_ProvideAlbumModelFactory.create(albumModuleParam));
    this.provideAlbumServiceProvider = DoubleCheck.provider(AlbumModule_ProvideAlbumServiceFactory.create(albumModuleParam));
    this.provideAlbumRepositoryProvider = DoubleCheck.provider(AlbumModule_ProvideAlbumRepositoryFactory.create(albumModuleParam));
    this.provideAppStatusProvider = DoubleCheck.provider(ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
    this.provideDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(applicationModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(AlbumModule_ProvideGsonFactory.create(albumModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AlbumModule_ProvideOkHttpClientFactory.create(albumModuleParam));
    // Must follow the Gson and OkHttpClient assignments, because the factory keeps the provider
    // references it is given; creating it earlier would hand it nulls.
    this.provideRetrofitProvider = DoubleCheck.provider(AlbumModule_ProvideRetrofitFactory.create(albumModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Placed after Retrofit for the same reason. On the first get() the chain resolves as
    // IAlbumApi, then Retrofit, then Gson and OkHttpClient.
    this.provideIAlbumApiProvider = DoubleCheck.provider(AlbumModule_ProvideIAlbumApiFactory.create(albumModuleParam, provideRetrofitProvider));
    this.provideAlbumFollowListModelProvider = DoubleCheck.provider(AlbumModule_ProvideAlbumFollowListModelFactory.create(albumModuleParam));
    this.provideAlbumFollowerListModelProvider = DoubleCheck.provider(AlbumModule_ProvideAlbumFollowerListModelFactory.create(albumModuleParam));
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
  public void inject(AlbumFollowViewModel albumFollowViewModel) {
    injectAlbumFollowViewModel(albumFollowViewModel);
  }

  @Override
  public void inject(AlbumFollowModel albumFollowModel) {
    injectAlbumFollowModel(albumFollowModel);
  }

  @Override
  public void inject(AlbumFollowFragment albumFollowFragment) {
    injectAlbumFollowFragment(albumFollowFragment);
  }

  @Override
  public void inject(AlbumFollowerViewModel albumFollowerViewModel) {
    injectAlbumFollowerViewModel(albumFollowerViewModel);
  }

  @Override
  public void inject(AlbumFollowerModel albumFollowerModel) {
    injectAlbumFollowerModel(albumFollowerModel);
  }

  @Override
  public void inject(AlbumFollowerFragment albumFollowerFragment) {
    injectAlbumFollowerFragment(albumFollowerFragment);
  }

  @Override
  public void inject(AlbumFollowerItemViewModel albumFollowerItemViewModel) {
    injectAlbumFollowerItemViewModel(albumFollowerItemViewModel);
  }

  @Override
  public void inject(AlbumFollowItemViewModel albumFollowItemViewModel) {
    // This component is not used to inject AlbumFollowItemViewModel
  }

  /**
   * The AlbumModel written here comes straight from the provider; this component never calls
   * injectAlbumModel on it, so its own fields are filled only if a caller injects it separately.
   */
  private AlbumViewModel injectAlbumViewModel(AlbumViewModel instance) {
    AlbumViewModel_MembersInjector.injectAlbumModel(instance, provideAlbumModelProvider.get());
    return instance;
  }

  /**
   * Both values are cached per component, so the same service and repository objects also reach
   * AlbumFollowModel and AlbumFollowerModel.
   */
  private AlbumModel injectAlbumModel(AlbumModel instance) {
    AlbumModel_MembersInjector.injectAlbumApiService(instance, provideAlbumServiceProvider.get());
    AlbumModel_MembersInjector.injectAlbumRepository(instance, provideAlbumRepositoryProvider.get());
    return instance;
  }

  /**
   * This is the same cached AppStatus object that injectAlbumApiService hands out.
   */
  private AlbumRepository injectAlbumRepository(AlbumRepository instance) {
    AlbumRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
    AlbumRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    return instance;
  }

  /**
   * The first call here triggers the whole Retrofit chain set up in initialize.
   */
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
   * Each injection makes a new call to getAlbumFollowAdapter, unlike the models, which come from
   * cached providers.
   */
  private AlbumFollowFragment injectAlbumFollowFragment(AlbumFollowFragment instance) {
    AlbumFollowFragment_MembersInjector.injectAlbumFollowListAdapter(instance, getAlbumFollowAdapter());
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
    AlbumFollowerFragment_MembersInjector.injectAlbumFollowerListAdapter(instance, getAlbumFollowerAdapter());
    return instance;
  }

  /**
   * Receives the same cached AlbumFollowerModel as AlbumFollowerViewModel, so the item view models
   * and the list view model of one component work on one model object.
   */
  private AlbumFollowerItemViewModel injectAlbumFollowerItemViewModel(
      AlbumFollowerItemViewModel instance) {
    AlbumFollowerItemViewModel_MembersInjector.injectAlbumFollowerModel(instance, provideAlbumFollowerListModelProvider.get());
    return instance;
  }

  /**
   * Modules left unset are filled with defaults at build time. The setters may be called in any
   * order and more than once; the last value wins.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AlbumModule albumModule;

    private Builder() {
    }

    public AlbumComponent build() {
      // Example: builder().albumModule(m).build() keeps m and creates a new ApplicationModule.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (albumModule == null) {
        this.albumModule = new AlbumModule();
      }
      return new DaggerAlbumComponent(applicationModule, albumModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null, so a null passed here is rejected rather
      // than silently replaced by a default in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder albumModule(AlbumModule albumModule) {
      this.albumModule = Preconditions.checkNotNull(albumModule);
      return this;
    }
  }
}
