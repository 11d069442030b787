/*
 * Builds a MediaModel from the news and video-link API services and their repositories, each held
 * behind a provider. The constructor and create only store the four providers. get() resolves them
 * in declaration order and passes them to newInstance, which calls the MediaModel constructor.
 */
package jp.co.bravoro.alligatorxx.modules.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.news.NewsApiService;
import jp.co.bravoro.alligatorxx.modules.news.NewsRepository;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository;

public final class MediaModel_Factory implements Factory<MediaModel> {
  /**
   * The factory keeps providers so that constructing it creates no service or repository;
   * resolution waits until get().
   */
  private final Provider<NewsApiService> newsApiServiceProvider;

  private final Provider<VideoLinkApiService> videoLinkApiServiceProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<VideoLinkRepository> videoLinkRepositoryProvider;

  public MediaModel_Factory(Provider<NewsApiService> newsApiServiceProvider,
      Provider<VideoLinkApiService> videoLinkApiServiceProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoLinkRepository> videoLinkRepositoryProvider) {
    this.newsApiServiceProvider = newsApiServiceProvider;
    this.videoLinkApiServiceProvider = videoLinkApiServiceProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.videoLinkRepositoryProvider = videoLinkRepositoryProvider;
  }

  @Override
  public MediaModel get() {
    // The argument order must match newInstance: the API services come first, then the
    // repositories. Each call builds a new MediaModel, and an exception from any provider stops
    // the ones after it.
    return newInstance(newsApiServiceProvider.get(), videoLinkApiServiceProvider.get(), newsRepositoryProvider.get(), videoLinkRepositoryProvider.get());
  }

  public static MediaModel_Factory create(Provider<NewsApiService> newsApiServiceProvider,
      Provider<VideoLinkApiService> videoLinkApiServiceProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoLinkRepository> videoLinkRepositoryProvider) {
    return new MediaModel_Factory(newsApiServiceProvider, videoLinkApiServiceProvider, newsRepositoryProvider, videoLinkRepositoryProvider);
  }

  public static MediaModel newInstance(NewsApiService newsApiService,
      VideoLinkApiService videoLinkApiService, NewsRepository newsRepository,
      VideoLinkRepository videoLinkRepository) {
    // Follows the constructor's order, with news before video link in each pair.
    return new MediaModel(newsApiService, videoLinkApiService, newsRepository, videoLinkRepository);
  }
}
