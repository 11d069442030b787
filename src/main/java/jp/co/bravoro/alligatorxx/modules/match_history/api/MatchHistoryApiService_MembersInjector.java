/*
 * Dagger member injector for MatchHistoryApiService that sets four fields on an instance: the
 * Retrofit API, the app status, the notification count repository and the message count model. It
 * keeps one provider per field. injectMembers asks each provider for one value, in declaration
 * order, and hands that value to a static setter that assigns the field directly. Those fields
 * therefore cannot be private to the service. The static setters can also be called on their own
 * to set or replace a single field.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModel;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class MatchHistoryApiService_MembersInjector implements MembersInjector<MatchHistoryApiService> {
  /**
   * Providers are held rather than values, so each injection asks for the current instance;
   * whether it is new or shared depends on the provider's scope.
   */
  private final Provider<IMatchHistoryApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  private final Provider<MessageCountModel> messageCountModelProvider;

  public MatchHistoryApiService_MembersInjector(Provider<IMatchHistoryApi> apiProvider,
      Provider<AppStatus> appStatusProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountModel> messageCountModelProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.messageCountModelProvider = messageCountModelProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<MatchHistoryApiService> create(
      Provider<IMatchHistoryApi> apiProvider, Provider<AppStatus> appStatusProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountModel> messageCountModelProvider) {
    return new MatchHistoryApiService_MembersInjector(apiProvider, appStatusProvider, notificationCountRepositoryProvider, messageCountModelProvider);
  }

  @Override
  public void injectMembers(MatchHistoryApiService instance) {
    // Each provider is queried exactly once per call, so a provider that builds new objects gives
    // each service its own set.
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
    injectNotificationCountRepository(instance, notificationCountRepositoryProvider.get());
    injectMessageCountModel(instance, messageCountModelProvider.get());
  }

  /**
   * No null check is made: whatever the provider returned is stored as is.
   */
  public static void injectApi(MatchHistoryApiService instance, IMatchHistoryApi api) {
    instance.api = api;
  }

  public static void injectAppStatus(MatchHistoryApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectNotificationCountRepository(MatchHistoryApiService instance,
      NotificationCountRepository notificationCountRepository) {
    instance.notificationCountRepository = notificationCountRepository;
  }

  public static void injectMessageCountModel(MatchHistoryApiService instance,
      MessageCountModel messageCountModel) {
    instance.messageCountModel = messageCountModel;
  }
}
