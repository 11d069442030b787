/*
 * Assembles the Dagger graph for the video-link screens from ApplicationModule and
 * VideoLinkModule. initialize builds DoubleCheck-cached providers, chaining Gson and OkHttpClient
 * into Retrofit and Retrofit into VideoLinkApi. The private injectors push those cached values
 * into the models, the api service, the view model and the list fragment. Within one component,
 * the api service, repository and AppStatus handed out are single shared instances, while the list
 * adapter is requested from the module again on each fragment injection.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkFragment;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListAdapter;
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

public final class DaggerVideoLinkComponent implements VideoLinkComponent {
  /**
   * Shared by VideoLinkModel and VideoLinkApiService; both receive the same cached AppStatus.
   */
  private Provider<AppStatus> provideAppStatusProvider;

  private Provider<VideoLinkApiService> provideVideoLinkApiServiceProvider;

  /**
   * Handed to both VideoLinkModel and VideoLinkListModel, so the two models see one repository per
   * component.
   */
  private Provider<VideoLinkRepository> provideVideoLinkRepositoryProvider;

  private Provider<VideoLinkModel> provideVideoLinkModelProvider;

  private Provider<Database> provideDatabaseProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Built from the cached Retrofit on first use and reached only through
   * injectVideoLinkApiService.
   */
  private Provider<VideoLinkApi> provideIVideoLinkApiProvider;

  /**
   * Kept for getVideoLinkListAdapter, which calls the module directly instead of going through a
   * provider.
   */
  private final VideoLinkModule videoLinkModule;

  private DaggerVideoLinkComponent(ApplicationModule applicationModuleParam,
      VideoLinkModule videoLinkModuleParam) {

    // Assigned before initialize so getVideoLinkListAdapter has the module it calls.
    this.videoLinkModule = videoLinkModuleParam;
    initialize(applicationModuleParam, videoLinkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with both modules defaulted.
   */
  public static VideoLinkComponent create() {
    return new Builder().build();
  }

  /**
   * Fetches the item callback first and passes it into the adapter factory; nothing is cached, so
   * every list fragment injection calls the module for both again.
   */
  private VideoLinkListAdapter getVideoLinkListAdapter() {
    return VideoLinkModule_ProvideVideoListAdapterFactory.provideVideoListAdapter(videoLinkModule, VideoLinkModule_ProvideVideoItemCallBackFactory.provideVideoItemCallBack(videoLinkModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final VideoLinkModule videoLinkModuleParam) {
    // No factory here calls its module yet; each runs on the first get() of its provider.
    this.provideAppStatusProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
    this.provideVideoLinkApiServiceProvider =
        DoubleCheck.provider(
            VideoLinkModule_ProvideVideoLinkApiServiceFactory.create(videoLinkModuleParam));
    this.provideVideoLinkRepositoryProvider =
        DoubleCheck.provider(
            VideoLinkModule_ProvideVideoLinkRepositoryFactory.create(videoLinkModuleParam));
    this.provideVideoLinkModelProvider =
        DoubleCheck.provider(
            VideoLinkModule_ProvideVideoLinkModelFactory.create(videoLinkModuleParam));
    this.provideDatabaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(applicationModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(VideoLinkModule_ProvideGsonFactory.create(videoLinkModuleParam));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            VideoLinkModule_ProvideOkHttpClientFactory.create(videoLinkModuleParam));
    // Gson and OkHttpClient have to be assigned above this line, because the factory captures the
    // provider fields as they are now, and a null one would break the first get().
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            VideoLinkModule_ProvideRetrofitFactory.create(videoLinkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Depends on provideRetrofitProvider, so it must stay after the Retrofit assignment.
    this.provideIVideoLinkApiProvider =
        DoubleCheck.provider(VideoLinkModule_ProvideIVideoLinkApiFactory.create(videoLinkModuleParam, provideRetrofitProvider));
  }

  @Override
  public void inject(VideoLinkModel model) {
    injectVideoLinkModel(model);
  }

  @Override
  public void inject(VideoLinkViewModel model) {
    injectVideoLinkViewModel(model);
  }

  @Override
  public void inject(VideoLinkRepository repository) {
    injectVideoLinkRepository(repository);
  }

  @Override
  public void inject(VideoLinkApiService service) {
    injectVideoLinkApiService(service);
  }

  @Override
  public void inject(VideoLinkListFragment fragment) {
    injectVideoLinkListFragment(fragment);
  }

  @Override
  public void inject(VideoLinkListModel model) {
    injectVideoLinkListModel(model);
  }

  @Override
  public void inject(VideoLinkListViewModel model) {
  }

  @Override
  public void inject(VideoItemViewModel model) {
  }

  @Override
  public void inject(VideoLinkFragment fragment) {
  }

  /**
   * Fills AppStatus, then the api service, then the repository; each value is the component's
   * cached instance.
   */
  private VideoLinkModel injectVideoLinkModel(VideoLinkModel instance) {
    VideoLinkModel_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
    VideoLinkModel_MembersInjector.injectApiService(
        instance, provideVideoLinkApiServiceProvider.get());
    VideoLinkModel_MembersInjector.injectRepository(
        instance, provideVideoLinkRepositoryProvider.get());
    return instance;
  }

  /**
   * The view model gets the cached VideoLinkModel, so every view model injected by this component
   * shares one model.
   */
  private VideoLinkViewModel injectVideoLinkViewModel(VideoLinkViewModel instance) {
    VideoLinkViewModel_MembersInjector.injectVideoLinkModel(
        instance, provideVideoLinkModelProvider.get());
    return instance;
  }

  private VideoLinkRepository injectVideoLinkRepository(VideoLinkRepository instance) {
    return instance;
  }

  /**
   * The first get() here builds Gson, OkHttpClient, Retrofit and the VideoLinkApi proxy in that
   * dependency order if no earlier injection has.
   */
  private VideoLinkApiService injectVideoLinkApiService(VideoLinkApiService instance) {
    VideoLinkApiService_MembersInjector.injectApi(instance, provideIVideoLinkApiProvider.get());
    VideoLinkApiService_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
    return instance;
  }

  /**
   * The fragment receives a freshly requested adapter, not a cached one.
   */
  private VideoLinkListFragment injectVideoLinkListFragment(
      VideoLinkListFragment instance) {
    VideoLinkListFragment_MembersInjector.injectVideoLinkListAdapter(
        instance, getVideoLinkListAdapter());
    return instance;
  }

  /**
   * Receives the same api service and repository as VideoLinkModel, so the list and single-item
   * models share those two objects.
   */
  private VideoLinkListModel injectVideoLinkListModel(VideoLinkListModel instance) {
    VideoLinkListModel_MembersInjector.injectApiService(
        instance, provideVideoLinkApiServiceProvider.get());
    VideoLinkListModel_MembersInjector.injectRepository(
        instance, provideVideoLinkRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private VideoLinkModule videoLinkModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null instead of letting build() substitute a
      // default.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder videoLinkModule(VideoLinkModule videoLinkModule) {
      this.videoLinkModule = Preconditions.checkNotNull(videoLinkModule);
      return this;
    }

    /**
     * Missing modules default to their no-arg constructors, and each built component caches its
     * own provider values.
     */
    public VideoLinkComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (videoLinkModule == null) {
        this.videoLinkModule = new VideoLinkModule();
      }
      return new DaggerVideoLinkComponent(applicationModule, videoLinkModule);
    }
  }
}
