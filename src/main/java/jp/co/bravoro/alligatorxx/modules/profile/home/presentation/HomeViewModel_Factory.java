/*
 * Supplies HomeViewModel instances to Dagger from six providers: the home API service and the
 * setting, premium, notification count, message count and external link repositories. Building the
 * factory only stores the providers. Each get call resolves every provider once and hands the six
 * results to newInstance, which invokes the HomeViewModel constructor, so every call yields a new
 * view model.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.profile.home.api.HomeApiService;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeApiService> homeApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<ExternalLinkRepository> externalLinkRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public HomeViewModel_Factory(Provider<HomeApiService> homeApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    this.homeApiServiceProvider = homeApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.externalLinkRepositoryProvider = externalLinkRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments follow newInstance's parameter order; because all six types differ, a wrong order
    // is a compile error rather than a silent swap.
    return newInstance(homeApiServiceProvider.get(), settingRepositoryProvider.get(), premiumRepositoryProvider.get(), notificationCountRepositoryProvider.get(), messageCountRepositoryProvider.get(), externalLinkRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeApiService> homeApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    // Same effect as the constructor; none of the providers is resolved here.
    return new HomeViewModel_Factory(homeApiServiceProvider, settingRepositoryProvider, premiumRepositoryProvider, notificationCountRepositoryProvider, messageCountRepositoryProvider, externalLinkRepositoryProvider);
  }

  public static HomeViewModel newInstance(HomeApiService homeApiService,
      SettingRepository settingRepository, PremiumRepository premiumRepository,
      NotificationCountRepository notificationCountRepository,
      MessageCountRepository messageCountRepository,
      ExternalLinkRepository externalLinkRepository) {
    // Calls the HomeViewModel constructor directly, so the view model can be built from plain
    // objects without any providers.
    return new HomeViewModel(homeApiService, settingRepository, premiumRepository, notificationCountRepository, messageCountRepository, externalLinkRepository);
  }
}
