/*
 * Builds FetchNotifiesUseCase objects for Dagger from five providers: the home API service and the
 * notification, message, news and video link count repositories. The constructor and create only
 * store the providers and resolve none of them. Each get call pulls one value from every provider
 * and passes the five results to newInstance, which calls the use case constructor. Every get
 * therefore yields a new use case built from whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.news.NewsCountRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;
import jp.co.bravoro.alligatorxx.modules.profile.home.api.HomeApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountRepository;

/**
 * Holds no use case itself, only the five providers it reads when get is called.
 */
public final class FetchNotifiesUseCase_Factory implements Factory<FetchNotifiesUseCase> {
  private final Provider<HomeApiService> homeApiServiceProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<NewsCountRepository> newsCountRepositoryProvider;

  private final Provider<VideoLinkCountRepository> videoLinkCountRepositoryProvider;

  public FetchNotifiesUseCase_Factory(Provider<HomeApiService> homeApiServiceProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NewsCountRepository> newsCountRepositoryProvider,
      Provider<VideoLinkCountRepository> videoLinkCountRepositoryProvider) {
    this.homeApiServiceProvider = homeApiServiceProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.newsCountRepositoryProvider = newsCountRepositoryProvider;
    this.videoLinkCountRepositoryProvider = videoLinkCountRepositoryProvider;
  }

  @Override
  public FetchNotifiesUseCase get() {
    // Values are passed by position in newInstance's parameter order; all five types differ, so a
    // misordered argument fails to compile instead of swapping dependencies.
    return newInstance(homeApiServiceProvider.get(), notificationCountRepositoryProvider.get(), messageCountRepositoryProvider.get(), newsCountRepositoryProvider.get(), videoLinkCountRepositoryProvider.get());
  }

  public static FetchNotifiesUseCase_Factory create(
      Provider<HomeApiService> homeApiServiceProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NewsCountRepository> newsCountRepositoryProvider,
      Provider<VideoLinkCountRepository> videoLinkCountRepositoryProvider) {
    // Static counterpart of the constructor; it wraps the providers without calling any of them.
    return new FetchNotifiesUseCase_Factory(homeApiServiceProvider, notificationCountRepositoryProvider, messageCountRepositoryProvider, newsCountRepositoryProvider, videoLinkCountRepositoryProvider);
  }

  public static FetchNotifiesUseCase newInstance(HomeApiService homeApiService,
      NotificationCountRepository notificationCountRepository,
      MessageCountRepository messageCountRepository, NewsCountRepository newsCountRepository,
      VideoLinkCountRepository videoLinkCountRepository) {
    // Builds the use case from ready objects with no providers involved, so it can be called
    // directly.
    return new FetchNotifiesUseCase(homeApiService, notificationCountRepository, messageCountRepository, newsCountRepository, videoLinkCountRepository);
  }
}
