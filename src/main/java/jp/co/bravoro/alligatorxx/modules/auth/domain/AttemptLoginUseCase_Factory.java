/*
 * Builds AttemptLoginUseCase for Dagger from nine dependencies: the news, message and video-link
 * count models, the auth repository and auth API service, notification counts, startup
 * terms-of-service data, profile images and premium state. Each dependency is held as a Provider.
 * get() resolves all nine at that moment and passes them to newInstance, which forwards them in
 * order to the use case constructor. create() and the public constructor are two ways of wiring
 * the same providers.
 */
package jp.co.bravoro.alligatorxx.modules.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.auth.api.AuthApiService;
import jp.co.bravoro.alligatorxx.modules.auth.data.AuthRepository;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModel;
import jp.co.bravoro.alligatorxx.modules.news.NewsCountModel;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository;
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceRepository;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModel;

public final class AttemptLoginUseCase_Factory implements Factory<AttemptLoginUseCase> {
  /**
   * Providers are kept instead of instances, so each dependency is resolved only when get() runs,
   * and scoped and unscoped bindings behave as their own providers define.
   */
  private final Provider<NewsCountModel> newsCountModelProvider;

  private final Provider<MessageCountModel> messageCountModelProvider;

  private final Provider<VideoLinkCountModel> videoLinkCountModelProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  /**
   * This field is named termsOfServiceRepository although its type is
   * StartupTermsOfServiceRepository. Use the same name in the constructor, create() and
   * newInstance.
   */
  private final Provider<StartupTermsOfServiceRepository> termsOfServiceRepositoryProvider;

  private final Provider<ProfileImageRepository> profileImageRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  /**
   * The constructor stores each provider unchanged and checks none for null, so a null provider
   * fails only when get() calls it.
   */
  public AttemptLoginUseCase_Factory(Provider<NewsCountModel> newsCountModelProvider,
      Provider<MessageCountModel> messageCountModelProvider,
      Provider<VideoLinkCountModel> videoLinkCountModelProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<StartupTermsOfServiceRepository> termsOfServiceRepositoryProvider,
      Provider<ProfileImageRepository> profileImageRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.newsCountModelProvider = newsCountModelProvider;
    this.messageCountModelProvider = messageCountModelProvider;
    this.videoLinkCountModelProvider = videoLinkCountModelProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.termsOfServiceRepositoryProvider = termsOfServiceRepositoryProvider;
    this.profileImageRepositoryProvider = profileImageRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public AttemptLoginUseCase get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // never resolved and no use case is created.
    return newInstance(newsCountModelProvider.get(), messageCountModelProvider.get(), videoLinkCountModelProvider.get(), authRepositoryProvider.get(), authApiServiceProvider.get(), notificationCountRepositoryProvider.get(), termsOfServiceRepositoryProvider.get(), profileImageRepositoryProvider.get(), premiumRepositoryProvider.get());
  }

  public static AttemptLoginUseCase_Factory create(
      Provider<NewsCountModel> newsCountModelProvider,
      Provider<MessageCountModel> messageCountModelProvider,
      Provider<VideoLinkCountModel> videoLinkCountModelProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<StartupTermsOfServiceRepository> termsOfServiceRepositoryProvider,
      Provider<ProfileImageRepository> profileImageRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    // Each call builds a new factory, unlike the stateless key-set factory, which hands out one
    // shared instance.
    return new AttemptLoginUseCase_Factory(newsCountModelProvider, messageCountModelProvider, videoLinkCountModelProvider, authRepositoryProvider, authApiServiceProvider, notificationCountRepositoryProvider, termsOfServiceRepositoryProvider, profileImageRepositoryProvider, premiumRepositoryProvider);
  }

  /**
   * The nine arguments are passed on in the order they are received, so reordering the
   * AttemptLoginUseCase constructor parameters requires the same change here and in get().
   */
  public static AttemptLoginUseCase newInstance(NewsCountModel newsCountModel,
      MessageCountModel messageCountModel, VideoLinkCountModel videoLinkCountModel,
      AuthRepository authRepository, AuthApiService authApiService,
      NotificationCountRepository notificationCountRepository,
      StartupTermsOfServiceRepository termsOfServiceRepository,
      ProfileImageRepository profileImageRepository, PremiumRepository premiumRepository) {
    return new AttemptLoginUseCase(newsCountModel, messageCountModel, videoLinkCountModel, authRepository, authApiService, notificationCountRepository, termsOfServiceRepository, profileImageRepository, premiumRepository);
  }
}
