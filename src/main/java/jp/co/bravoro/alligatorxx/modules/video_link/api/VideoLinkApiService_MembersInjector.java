/*
 * Dagger MembersInjector that fills VideoLinkApiService's package-private api and appStatus fields
 * from providers; being in the same package lets it assign those fields directly.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class VideoLinkApiService_MembersInjector implements MembersInjector<VideoLinkApiService> {
  private final Provider<VideoLinkApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public VideoLinkApiService_MembersInjector(Provider<VideoLinkApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<VideoLinkApiService> create(Provider<VideoLinkApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new VideoLinkApiService_MembersInjector(apiProvider, appStatusProvider);
  }

  /**
   * Takes a value from each provider on every call; whether that value is shared depends on how
   * the provider is scoped.
   */
  @Override
  public void injectMembers(VideoLinkApiService instance) {
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  /**
   * Static setters let a component inject a single field without building an injector.
   */
  public static void injectApi(VideoLinkApiService instance, VideoLinkApi api) {
    instance.api = api;
  }

  public static void injectAppStatus(VideoLinkApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
