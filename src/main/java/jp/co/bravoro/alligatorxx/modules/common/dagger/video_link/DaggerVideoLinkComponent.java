/*
 * Builds the object graph for the video link screens. A Builder collects or defaults an
 * ApplicationModule and a VideoLinkModule, and VideoLinkComponentImpl turns them into memoised
 * providers. Each inject method copies values from those providers into an object that already
 * exists, through its members injector. Every provider is a SwitchingProvider wrapped in
 * DoubleCheck, so a dependency is built on its first get() and that same instance is returned for
 * the rest of the component's life. The list adapter is the one exception and is made fresh for
 * each injection. Instances are shared only within one component, so two built components hold
 * separate graphs.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkFragment;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerVideoLinkComponent {
  private DaggerVideoLinkComponent() {
  }

  /**
   * Starts with neither module set; build() fills in any module left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so both modules are created with their no-argument constructors.
   */
  public static VideoLinkComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private VideoLinkModule videoLinkModule;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException so that build() can tell an unset module from a
     * supplied one. Calling the method again replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder videoLinkModule(VideoLinkModule videoLinkModule) {
      this.videoLinkModule = Preconditions.checkNotNull(videoLinkModule);
      return this;
    }

    /**
     * A module that was not supplied is created with its no-argument constructor. For example,
     * calling only videoLinkModule(m) gives a component that uses m together with a new
     * ApplicationModule. Each build() returns a new component with its own memoised instances.
     */
    public VideoLinkComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (videoLinkModule == null) {
        this.videoLinkModule = new VideoLinkModule();
      }
      return new VideoLinkComponentImpl(applicationModule, videoLinkModule);
    }
  }

  private static final class VideoLinkComponentImpl implements VideoLinkComponent {
    private final ApplicationModule applicationModule;

    private final VideoLinkModule videoLinkModule;

    /**
     * Field initialisers run before the constructor body, so this reference is already set when
     * initialize hands it to each SwitchingProvider.
     */
    private final VideoLinkComponentImpl videoLinkComponentImpl = this;

    /**
     * The eight provider fields are each assigned once in initialize. They are read by the inject
     * helpers and by SwitchingProvider cases that need another binding.
     */
    private Provider<AppStatus> provideAppStatusProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<VideoLinkApi> provideIVideoLinkApiProvider;

    private Provider<VideoLinkApiService> provideVideoLinkApiServiceProvider;

    private Provider<VideoLinkRepository> provideVideoLinkRepositoryProvider;

    private Provider<VideoLinkModel> provideVideoLinkModelProvider;

    private VideoLinkComponentImpl(ApplicationModule applicationModuleParam,
        VideoLinkModule videoLinkModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.videoLinkModule = videoLinkModuleParam;
      // Every provider must exist before any inject call. Doing this in the constructor ensures
      // that.
      initialize(applicationModuleParam, videoLinkModuleParam);
    }

    /**
     * The order of these assignments does not matter: a SwitchingProvider reads the other provider
     * fields only when get() runs, and by then all eight are set. Because each is wrapped in
     * DoubleCheck, AppStatus, the API service, the repository and the Retrofit chain each exist as
     * a single instance per component.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final VideoLinkModule videoLinkModuleParam) {
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(videoLinkComponentImpl, 0));
      this.provideVideoLinkApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<VideoLinkApiService>(videoLinkComponentImpl, 1));
      this.provideVideoLinkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoLinkRepository>(videoLinkComponentImpl, 2));
      this.provideVideoLinkModelProvider = DoubleCheck.provider(new SwitchingProvider<VideoLinkModel>(videoLinkComponentImpl, 3));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(videoLinkComponentImpl, 7));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(videoLinkComponentImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(videoLinkComponentImpl, 6));
      this.provideIVideoLinkApiProvider = DoubleCheck.provider(new SwitchingProvider<VideoLinkApi>(videoLinkComponentImpl, 5));
    }

    @Override
    public void inject(VideoLinkModel videoLinkModel) {
      injectVideoLinkModel(videoLinkModel);
    }

    @Override
    public void inject(VideoLinkViewModel videoLinkViewModel) {
      injectVideoLinkViewModel(videoLinkViewModel);
    }

    /**
     * Sets nothing on the VideoLinkRepository; the argument is returned to the caller untouched.
     */
    @Override
    public void inject(VideoLinkRepository videoLinkRepository) {
    }

    @Override
    public void inject(VideoLinkApiService videoLinkApiService) {
      injectVideoLinkApiService(videoLinkApiService);
    }

    @Override
    public void inject(VideoLinkListFragment videoLinkListFragment) {
      injectVideoLinkListFragment(videoLinkListFragment);
    }

    /**
     * Like the repository overload, this sets no member on the fragment.
     */
    @Override
    public void inject(VideoLinkFragment videoLinkFragment) {
    }

    @Override
    public void inject(VideoLinkListViewModel videoLinkListViewModel) {
    }

    @Override
    public void inject(VideoLinkListModel videoLinkListModel) {
      injectVideoLinkListModel(videoLinkListModel);
    }

    @Override
    public void inject(VideoItemViewModel videoItemViewModel) {
    }

    /**
     * Gives the model the shared AppStatus, API service and repository. The same service and
     * repository objects also go to VideoLinkListModel, so both models hold the same repository
     * instance.
     */
    private VideoLinkModel injectVideoLinkModel(VideoLinkModel instance) {
      VideoLinkModel_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      VideoLinkModel_MembersInjector.injectApiService(instance, provideVideoLinkApiServiceProvider.get());
      VideoLinkModel_MembersInjector.injectRepository(instance, provideVideoLinkRepositoryProvider.get());
      return instance;
    }

    /**
     * The first call builds VideoLinkModel through the module and later calls reuse it, so every
     * VideoLinkViewModel injected by this component gets the same model object.
     */
    private VideoLinkViewModel injectVideoLinkViewModel(VideoLinkViewModel instance) {
      VideoLinkViewModel_MembersInjector.injectVideoLinkModel(instance, provideVideoLinkModelProvider.get());
      return instance;
    }

    /**
     * Getting the API for the first time runs SwitchingProvider case 5, which builds Retrofit and,
     * through it, Gson and OkHttpClient.
     */
    private VideoLinkApiService injectVideoLinkApiService(VideoLinkApiService instance) {
      VideoLinkApiService_MembersInjector.injectApi(instance, provideIVideoLinkApiProvider.get());
      VideoLinkApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      return instance;
    }

    private VideoLinkListFragment injectVideoLinkListFragment(VideoLinkListFragment instance) {
      // Not memoised: each fragment injection calls the module again and receives its own adapter.
      VideoLinkListFragment_MembersInjector.injectVideoLinkListAdapter(instance, VideoLinkModule_ProvideVideoListAdapterFactory.provideVideoListAdapter(videoLinkModule));
      return instance;
    }

    private VideoLinkListModel injectVideoLinkListModel(VideoLinkListModel instance) {
      VideoLinkListModel_MembersInjector.injectApiService(instance, provideVideoLinkApiServiceProvider.get());
      VideoLinkListModel_MembersInjector.injectRepository(instance, provideVideoLinkRepositoryProvider.get());
      return instance;
    }

    /**
     * One class serves every binding. The id selects which module method get() calls, and the
     * DoubleCheck around each instance means each id is evaluated at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final VideoLinkComponentImpl videoLinkComponentImpl;

      private final int id;

      SwitchingProvider(VideoLinkComponentImpl videoLinkComponentImpl, int id) {
        this.videoLinkComponentImpl = videoLinkComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The unchecked cast holds because initialize pairs each id with the matching type
        // argument, for example id 6 with Retrofit; a mismatch would show up as ClassCastException
        // at the caller.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.common.AppStatus 
          return (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(videoLinkComponentImpl.applicationModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService 
          return (T) VideoLinkModule_ProvideVideoLinkApiServiceFactory.provideVideoLinkApiService(videoLinkComponentImpl.videoLinkModule);

          case 2: // jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository 
          return (T) VideoLinkModule_ProvideVideoLinkRepositoryFactory.provideVideoLinkRepository(videoLinkComponentImpl.videoLinkModule);

          case 3: // jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel 
          return (T) VideoLinkModule_ProvideVideoLinkModelFactory.provideVideoLinkModel(videoLinkComponentImpl.videoLinkModule);

          case 5: // jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi 
          // Building VideoLinkApi first builds Retrofit, which in turn builds Gson and
          // OkHttpClient. All of them go through their memoised providers, so the chain is created
          // once.
          return (T) VideoLinkModule_ProvideIVideoLinkApiFactory.provideIVideoLinkApi(videoLinkComponentImpl.videoLinkModule, videoLinkComponentImpl.provideRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Gson and OkHttpClient come from their memoised providers, so this Retrofit uses the
          // same instances that any other consumer would get.
          return (T) VideoLinkModule_ProvideRetrofitFactory.provideRetrofit(videoLinkComponentImpl.videoLinkModule, videoLinkComponentImpl.provideGsonProvider.get(), videoLinkComponentImpl.provideOkHttpClientProvider.get());

          case 7: // com.google.gson.Gson 
          return (T) VideoLinkModule_ProvideGsonFactory.provideGson(videoLinkComponentImpl.videoLinkModule);

          case 8: // okhttp3.OkHttpClient 
          return (T) VideoLinkModule_ProvideOkHttpClientFactory.provideOkHttpClient(videoLinkComponentImpl.videoLinkModule);

          // Reached only if a provider is created with an id that none of the cases handles; the
          // id is carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
