/*
 * Injects the app status, API service and repository fields of a VideoLinkModel through Dagger's
 * MembersInjector interface. Each injectMembers call takes one value from each of the three
 * providers and assigns them in that order. Static setters write the model's package-visible
 * fields directly. Each setter can also be called alone to set a single field without touching the
 * other two.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;

public final class VideoLinkModel_MembersInjector implements MembersInjector<VideoLinkModel> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<VideoLinkApiService> apiServiceProvider;

  private final Provider<VideoLinkRepository> repositoryProvider;

  public VideoLinkModel_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<VideoLinkApiService> apiServiceProvider,
      Provider<VideoLinkRepository> repositoryProvider) {
    this.appStatusProvider = appStatusProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoLinkModel> create(Provider<AppStatus> appStatusProvider,
      Provider<VideoLinkApiService> apiServiceProvider,
      Provider<VideoLinkRepository> repositoryProvider) {
    return new VideoLinkModel_MembersInjector(appStatusProvider, apiServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(VideoLinkModel instance) {
    // A fresh get() is made on each provider for every injection, so whether models share these
    // objects depends on the providers' scopes.
    injectAppStatus(instance, appStatusProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectAppStatus(VideoLinkModel instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectApiService(VideoLinkModel instance, VideoLinkApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRepository(VideoLinkModel instance, VideoLinkRepository repository) {
    instance.repository = repository;
  }
}
