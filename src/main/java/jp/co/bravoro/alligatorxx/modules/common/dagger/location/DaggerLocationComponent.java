/*
 * Builds the object graph for the location screen. A Builder collects or defaults an
 * ApplicationModule and a LocationModule, and LocationComponentImpl turns each binding into a
 * memoized provider. Each provider is a SwitchingProvider tagged with an integer id; its get()
 * dispatches on that id to a static module factory method. For the Retrofit and LocationApi
 * bindings, get() also pulls its inputs from other providers of the same component. The inject
 * methods then put provider results into fields of the fragment and the item view models.
 * initialize must finish before any get() call, because SwitchingProvider reads the component's
 * provider fields lazily.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAdvertisementModelFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.location.LocationAdapter;
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.location.LocationFragment;
import jp.co.bravoro.alligatorxx.modules.location.LocationFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.location.LocationModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.location.LocationRepository;
import jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.location.LocationViewModel;
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApi;
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService;
import jp.co.bravoro.alligatorxx.modules.location.event_banner.EventBannerAdapter;
import jp.co.bravoro.alligatorxx.modules.location.location_banner.LocationBannerAdapter;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Has no instances; callers reach the component only through builder() or create().
 */
public final class DaggerLocationComponent {
  private DaggerLocationComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so separate builders never share modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives a component whose two modules both come from their no-argument constructors, the same as
   * builder().build() with no setter called.
   */
  public static LocationComponent create() {
    return new Builder().build();
  }

  /**
   * Holds at most one module of each kind; calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private LocationModule locationModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so build() never receives an explicit
     * null; a module left unset is defaulted in build() instead.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null rule as applicationModule: a null argument throws here rather than falling back to
     * the default module.
     */
    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    /**
     * Fills each module not set with a new default instance, then hands both modules to a new
     * component. Two build() calls on one Builder give two components with separate cached
     * objects, but they share the same module objects.
     */
    public LocationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      return new LocationComponentImpl(applicationModule, locationModule);
    }
  }

  /**
   * Each instance owns its own memoized providers, so injected objects are shared only among
   * injections done through the same component.
   */
  private static final class LocationComponentImpl implements LocationComponent {
    private final LocationModule locationModule;

    private final ApplicationModule applicationModule;

    /**
     * Self reference passed into every SwitchingProvider so that its get() can reach the modules
     * and the sibling provider fields.
     */
    private final LocationComponentImpl locationComponentImpl = this;

    private Provider<LocationBannerAdapter> provideLocationBannerAdapterProvider;

    private Provider<EventBannerAdapter> provideEventBannerAdapterProvider;

    private Provider<LocationAdapter> provideLocationAdapterProvider;

    private Provider<LocationModel> provideLocationModelProvider;

    private Provider<LocationApiService> provideLocationApiServiceProvider;

    private Provider<LocationRepository> provideLocationRepositoryProvider;

    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LocationApi> provideILocationApiProvider;

    /**
     * The modules are stored before initialize runs because SwitchingProvider.get() reads them
     * through this instance.
     */
    private LocationComponentImpl(ApplicationModule applicationModuleParam,
        LocationModule locationModuleParam) {
      this.locationModule = locationModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, locationModuleParam);
    }

    /**
     * Each binding is wrapped by DoubleCheck.provider, so its module method runs on the first
     * get() and later calls return that same object. The id given to each SwitchingProvider must
     * match the case in get() that yields the field's type. A mismatch would not throw here,
     * because the cast to T is unchecked.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final LocationModule locationModuleParam) {
      this.provideLocationBannerAdapterProvider = DoubleCheck.provider(new SwitchingProvider<LocationBannerAdapter>(locationComponentImpl, 0));
      this.provideEventBannerAdapterProvider = DoubleCheck.provider(new SwitchingProvider<EventBannerAdapter>(locationComponentImpl, 1));
      this.provideLocationAdapterProvider = DoubleCheck.provider(new SwitchingProvider<LocationAdapter>(locationComponentImpl, 2));
      this.provideLocationModelProvider = DoubleCheck.provider(new SwitchingProvider<LocationModel>(locationComponentImpl, 3));
      this.provideLocationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationApiService>(locationComponentImpl, 4));
      this.provideLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(locationComponentImpl, 5));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(locationComponentImpl, 6));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(locationComponentImpl, 7));
      // Gson and OkHttpClient use ids 10 and 11 and are assigned before Retrofit (id 9) and
      // LocationApi (id 8). The ids, not this order, decide which case get() runs, and the
      // dependencies are read only when get() is called.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(locationComponentImpl, 10));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(locationComponentImpl, 11));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(locationComponentImpl, 9));
      this.provideILocationApiProvider = DoubleCheck.provider(new SwitchingProvider<LocationApi>(locationComponentImpl, 8));
    }

    /**
     * The overloads are picked by the static type of the argument; each delegates to a private
     * helper that fills fields and returns the same instance.
     */
    @Override
    public void inject(LocationFragment locationFragment) {
      injectLocationFragment(locationFragment);
    }

    @Override
    public void inject(LocationViewModel locationViewModel) {
      injectLocationViewModel(locationViewModel);
    }

    @Override
    public void inject(LocationModel locationModel) {
      injectLocationModel(locationModel);
    }

    @Override
    public void inject(LocationRepository locationRepository) {
      injectLocationRepository(locationRepository);
    }

    @Override
    public void inject(LocationApiService locationApiService) {
      injectLocationApiService(locationApiService);
    }

    @Override
    public void inject(LocationRemoteMediator locationRemoteMediator) {
      injectLocationRemoteMediator(locationRemoteMediator);
    }

    @Override
    public void inject(LocationUserItemViewModel locationUserItemViewModel) {
      injectLocationUserItemViewModel(locationUserItemViewModel);
    }

    @Override
    public void inject(LocationEventBannerItemViewModel locationEventBannerItemViewModel) {
      injectLocationEventBannerItemViewModel(locationEventBannerItemViewModel);
    }

    @Override
    public void inject(LocationBannerItemViewModel locationBannerItemViewModel) {
      injectLocationBannerItemViewModel(locationBannerItemViewModel);
    }

    /**
     * Sets three adapters on the fragment. Because the providers are memoized, a second fragment
     * injected through the same component gets the same adapter objects as the first.
     */
    private LocationFragment injectLocationFragment(LocationFragment instance) {
      LocationFragment_MembersInjector.injectLocationBannerAdapter(instance, provideLocationBannerAdapterProvider.get());
      LocationFragment_MembersInjector.injectEventBannerAdapter(instance, provideEventBannerAdapterProvider.get());
      LocationFragment_MembersInjector.injectLocationAdapter(instance, provideLocationAdapterProvider.get());
      return instance;
    }

    /**
     * This helper and the next four set nothing on the instance and return it unchanged.
     */
    private LocationViewModel injectLocationViewModel(LocationViewModel instance) {
      return instance;
    }

    private LocationModel injectLocationModel(LocationModel instance) {
      return instance;
    }

    private LocationRepository injectLocationRepository(LocationRepository instance) {
      return instance;
    }

    private LocationApiService injectLocationApiService(LocationApiService instance) {
      return instance;
    }

    private LocationRemoteMediator injectLocationRemoteMediator(
        LocationRemoteMediator instance) {
      return instance;
    }

    /**
     * The user, event banner and banner item view models all receive
     * provideLocationModelProvider.get(), so within one component they share a single
     * LocationModel. For example, injecting one user item and two banner items yields three
     * references to the same object.
     */
    private LocationUserItemViewModel injectLocationUserItemViewModel(
        LocationUserItemViewModel instance) {
      LocationUserItemViewModel_MembersInjector.injectLocationModel(instance, provideLocationModelProvider.get());
      return instance;
    }

    private LocationEventBannerItemViewModel injectLocationEventBannerItemViewModel(
        LocationEventBannerItemViewModel instance) {
      LocationEventBannerItemViewModel_MembersInjector.injectLocationModel(instance, provideLocationModelProvider.get());
      return instance;
    }

    private LocationBannerItemViewModel injectLocationBannerItemViewModel(
        LocationBannerItemViewModel instance) {
      LocationBannerItemViewModel_MembersInjector.injectLocationModel(instance, provideLocationModelProvider.get());
      return instance;
    }

    /**
     * Maps a fixed integer id to one binding. get() recomputes the value on every call and leaves
     * caching to the DoubleCheck wrapper placed around it in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LocationComponentImpl locationComponentImpl;

      private final int id;

      SwitchingProvider(LocationComponentImpl locationComponentImpl, int id) {
        this.locationComponentImpl = locationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases 0 to 5, 10 and 11 call a LocationModule factory method, and cases 6 and 7 call an
        // ApplicationModule one; none of them needs another provider.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.location.location_banner.LocationBannerAdapter 
          return (T) LocationModule_ProvideLocationBannerAdapterFactory.provideLocationBannerAdapter(locationComponentImpl.locationModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.location.event_banner.EventBannerAdapter 
          return (T) LocationModule_ProvideEventBannerAdapterFactory.provideEventBannerAdapter(locationComponentImpl.locationModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.location.LocationAdapter 
          return (T) LocationModule_ProvideLocationAdapterFactory.provideLocationAdapter(locationComponentImpl.locationModule);

          case 3: // jp.co.bravoro.alligatorxx.modules.location.LocationModel 
          return (T) LocationModule_ProvideLocationModelFactory.provideLocationModel(locationComponentImpl.locationModule);

          case 4: // jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService 
          return (T) LocationModule_ProvideLocationApiServiceFactory.provideLocationApiService(locationComponentImpl.locationModule);

          case 5: // jp.co.bravoro.alligatorxx.modules.location.LocationRepository 
          return (T) LocationModule_ProvideLocationRepositoryFactory.provideLocationRepository(locationComponentImpl.locationModule);

          case 6: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(locationComponentImpl.applicationModule);

          case 7: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(locationComponentImpl.applicationModule);

          // Builds the LocationApi from the memoized Retrofit. The first call here can trigger
          // case 9, which in turn triggers cases 10 and 11 if Gson and OkHttpClient have not been
          // made yet.
          case 8: // jp.co.bravoro.alligatorxx.modules.location.api.ILocationApi 
          return (T) LocationModule_ProvideILocationApiFactory.provideILocationApi(locationComponentImpl.locationModule, locationComponentImpl.provideRetrofitProvider.get());

          // Retrofit is assembled from the component's shared Gson and OkHttpClient rather than
          // new ones, so anything built from it uses those same two instances.
          case 9: // retrofit2.Retrofit 
          return (T) LocationModule_ProvideRetrofitFactory.provideRetrofit(locationComponentImpl.locationModule, locationComponentImpl.provideGsonProvider.get(), locationComponentImpl.provideOkHttpClientProvider.get());

          case 10: // com.google.gson.Gson 
          return (T) LocationModule_ProvideGsonFactory.provideGson(locationComponentImpl.locationModule);

          case 11: // okhttp3.OkHttpClient 
          return (T) LocationModule_ProvideOkHttpClientFactory.provideOkHttpClient(locationComponentImpl.locationModule);

          // Reached for any id outside 0 to 11; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
