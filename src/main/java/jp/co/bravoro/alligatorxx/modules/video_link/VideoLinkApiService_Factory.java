/*
 * Builds VideoLinkApiService objects for dependency injection by taking a VideoLinkApi from the
 * held provider and handing it to the service constructor. Each get() call resolves the provider
 * again and returns a new service.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi;

public final class VideoLinkApiService_Factory implements Factory<VideoLinkApiService> {
  private final Provider<VideoLinkApi> apiProvider;

  public VideoLinkApiService_Factory(Provider<VideoLinkApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VideoLinkApiService get() {
    return newInstance(apiProvider.get());
  }

  public static VideoLinkApiService_Factory create(Provider<VideoLinkApi> apiProvider) {
    return new VideoLinkApiService_Factory(apiProvider);
  }

  /**
   * Lets a caller that already holds an api skip the provider.
   */
  public static VideoLinkApiService newInstance(VideoLinkApi api) {
    return new VideoLinkApiService(api);
  }
}
