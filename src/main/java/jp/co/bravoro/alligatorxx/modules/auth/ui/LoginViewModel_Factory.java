/*
 * Dagger factory for LoginViewModel. It keeps ten final providers, one per constructor argument.
 * Each get() resolves them all in argument order and passes the values to newInstance, which calls
 * the constructor. The static create method wraps a set of providers in a new factory, and
 * newInstance can also be called with values that are already resolved.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.auth.api.AuthApiService;
import jp.co.bravoro.alligatorxx.modules.auth.data.AuthRepository;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModel;
import jp.co.bravoro.alligatorxx.modules.news.NewsCountModel;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository;
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceRepository;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModel;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Supplies the constructor's first argument; the other fields follow the constructor's parameter
   * order as they are declared.
   */
  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<NewsCountModel> newsCountModelProvider;

  private final Provider<MessageCountModel> messageCountModelProvider;

  private final Provider<VideoLinkCountModel> videoLinkCountModelProvider;

  /**
   * Declared before authRepositoryProvider because LoginViewModel's constructor takes the API
   * service first; BootstrapViewModel_Factory uses the reverse order, so the two factories are not
   * interchangeable line for line.
   */
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  private final Provider<StartupTermsOfServiceRepository> termsOfServiceRepositoryProvider;

  private final Provider<ProfileImageRepository> profileImageRepositoryProvider;

  /**
   * Supplies the last constructor argument.
   */
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  /**
   * Stores the providers without calling any of them; resolution waits until get().
   */
  public LoginViewModel_Factory(Provider<AppStatus> appStatusModelProvider,
      Provider<NewsCountModel> newsCountModelProvider,
      Provider<MessageCountModel> messageCountModelProvider,
      Provider<VideoLinkCountModel> videoLinkCountModelProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<StartupTermsOfServiceRepository> termsOfServiceRepositoryProvider,
      Provider<ProfileImageRepository> profileImageRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.appStatusModelProvider = appStatusModelProvider;
    this.newsCountModelProvider = newsCountModelProvider;
    this.messageCountModelProvider = messageCountModelProvider;
    this.videoLinkCountModelProvider = videoLinkCountModelProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.termsOfServiceRepositoryProvider = termsOfServiceRepositoryProvider;
    this.profileImageRepositoryProvider = profileImageRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call resolves all ten providers anew, from left to right, and constructs a fresh view
    // model, so whether dependencies are shared is decided only by each provider's scope. An
    // exception from one provider stops the call before the later providers run or the constructor
    // is reached.
    return newInstance(appStatusModelProvider.get(), newsCountModelProvider.get(), messageCountModelProvider.get(), videoLinkCountModelProvider.get(), authApiServiceProvider.get(), authRepositoryProvider.get(), notificationCountRepositoryProvider.get(), termsOfServiceRepositoryProvider.get(), profileImageRepositoryProvider.get(), premiumRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call and calls no provider; it matches the constructor argument
   * for argument.
   */
  public static LoginViewModel_Factory create(Provider<AppStatus> appStatusModelProvider,
      Provider<NewsCountModel> newsCountModelProvider,
      Provider<MessageCountModel> messageCountModelProvider,
      Provider<VideoLinkCountModel> videoLinkCountModelProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<StartupTermsOfServiceRepository> termsOfServiceRepositoryProvider,
      Provider<ProfileImageRepository> profileImageRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new LoginViewModel_Factory(appStatusModelProvider, newsCountModelProvider, messageCountModelProvider, videoLinkCountModelProvider, authApiServiceProvider, authRepositoryProvider, notificationCountRepositoryProvider, termsOfServiceRepositoryProvider, profileImageRepositoryProvider, premiumRepositoryProvider);
  }

  /**
   * Constructs the view model from already resolved values in the same parameter order as
   * LoginViewModel's constructor; nothing here checks for null, so any null is passed straight
   * through.
   */
  public static LoginViewModel newInstance(AppStatus appStatusModel, NewsCountModel newsCountModel,
      MessageCountModel messageCountModel, VideoLinkCountModel videoLinkCountModel,
      AuthApiService authApiService, AuthRepository authRepository,
      NotificationCountRepository notificationCountRepository,
      StartupTermsOfServiceRepository termsOfServiceRepository,
      ProfileImageRepository profileImageRepository, PremiumRepository premiumRepository) {
    return new LoginViewModel(appStatusModel, newsCountModel, messageCountModel, videoLinkCountModel, authApiService, authRepository, notificationCountRepository, termsOfServiceRepository, profileImageRepository, premiumRepository);
  }
}
