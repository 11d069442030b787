/*
 * Builds VideoLinksModel objects from a VideoLinkApiService and a VideoLinkRepository. The model
 * therefore receives the API service twice over: once directly and once inside the repository,
 * which takes its own service in VideoLinkRepository_Factory. Both providers are resolved on every
 * get() call, and each call returns a new model.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLinksModel_Factory implements Factory<VideoLinksModel> {
  /**
   * Whether this is the same service instance the repository holds depends on how the provider is
   * scoped.
   */
  private final Provider<VideoLinkApiService> apiServiceProvider;

  private final Provider<VideoLinkRepository> videoLinkRepositoryProvider;

  public VideoLinksModel_Factory(Provider<VideoLinkApiService> apiServiceProvider,
      Provider<VideoLinkRepository> videoLinkRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.videoLinkRepositoryProvider = videoLinkRepositoryProvider;
  }

  @Override
  public VideoLinksModel get() {
    // Resolves the service before the repository, in the constructor's parameter order.
    return newInstance(apiServiceProvider.get(), videoLinkRepositoryProvider.get());
  }

  public static VideoLinksModel_Factory create(Provider<VideoLinkApiService> apiServiceProvider,
      Provider<VideoLinkRepository> videoLinkRepositoryProvider) {
    return new VideoLinksModel_Factory(apiServiceProvider, videoLinkRepositoryProvider);
  }

  public static VideoLinksModel newInstance(VideoLinkApiService apiService,
      VideoLinkRepository videoLinkRepository) {
    return new VideoLinksModel(apiService, videoLinkRepository);
  }
}
