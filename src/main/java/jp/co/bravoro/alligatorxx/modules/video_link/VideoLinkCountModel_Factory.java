/*
 * Assembles VideoLinkCountModel objects from two repository providers, a categories repository and
 * a count repository. get() resolves both providers and then calls the model constructor, so the
 * model always receives concrete repositories rather than providers. No instance is kept, so each
 * get() call builds a new model.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLinkCountModel_Factory implements Factory<VideoLinkCountModel> {
  private final Provider<VideoLinkCategoriesRepository> videoLinkCategoriesRepositoryProvider;

  private final Provider<VideoLinkCountRepository> videoLinkCountRepositoryProvider;

  public VideoLinkCountModel_Factory(
      Provider<VideoLinkCategoriesRepository> videoLinkCategoriesRepositoryProvider,
      Provider<VideoLinkCountRepository> videoLinkCountRepositoryProvider) {
    this.videoLinkCategoriesRepositoryProvider = videoLinkCategoriesRepositoryProvider;
    this.videoLinkCountRepositoryProvider = videoLinkCountRepositoryProvider;
  }

  @Override
  public VideoLinkCountModel get() {
    // Arguments are evaluated left to right, so the categories repository is resolved before the
    // count repository, matching the constructor's parameter order.
    return newInstance(videoLinkCategoriesRepositoryProvider.get(), videoLinkCountRepositoryProvider.get());
  }

  public static VideoLinkCountModel_Factory create(
      Provider<VideoLinkCategoriesRepository> videoLinkCategoriesRepositoryProvider,
      Provider<VideoLinkCountRepository> videoLinkCountRepositoryProvider) {
    return new VideoLinkCountModel_Factory(videoLinkCategoriesRepositoryProvider, videoLinkCountRepositoryProvider);
  }

  /**
   * Static entry point for code that already holds both repositories, bypassing the providers.
   */
  public static VideoLinkCountModel newInstance(
      VideoLinkCategoriesRepository videoLinkCategoriesRepository,
      VideoLinkCountRepository videoLinkCountRepository) {
    return new VideoLinkCountModel(videoLinkCategoriesRepository, videoLinkCountRepository);
  }
}
