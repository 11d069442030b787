/*
 * Sets the dependencies of an already created FCMMessagingService by direct field assignment
 * rather than through a constructor. The injector keeps six providers. injectMembers asks each one
 * for a value and writes it into the matching field through a static helper. The helpers are
 * public and static, so a single field can be set without a provider-backed injector. The
 * service's fields must be visible from this package, since the helpers assign them directly.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveDeleteMessagePushNotificationUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReceiveMessagePushNotificationUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;

public final class FCMMessagingService_MembersInjector implements MembersInjector<FCMMessagingService> {
  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  private final Provider<CallApiService> callApiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<ReceiveMessagePushNotificationUseCase> receiveMessagePushNotificationUseCaseProvider;

  private final Provider<ReceiveDeleteMessagePushNotificationUseCase> receiveDeleteMessagePushNotificationUseCaseProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is fetched until injectMembers
   * runs.
   */
  public FCMMessagingService_MembersInjector(
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<CallApiService> callApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ReceiveMessagePushNotificationUseCase> receiveMessagePushNotificationUseCaseProvider,
      Provider<ReceiveDeleteMessagePushNotificationUseCase> receiveDeleteMessagePushNotificationUseCaseProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.pushNotificationModelProvider = pushNotificationModelProvider;
    this.callApiServiceProvider = callApiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.receiveMessagePushNotificationUseCaseProvider = receiveMessagePushNotificationUseCaseProvider;
    this.receiveDeleteMessagePushNotificationUseCaseProvider = receiveDeleteMessagePushNotificationUseCaseProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<FCMMessagingService> create(
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<CallApiService> callApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ReceiveMessagePushNotificationUseCase> receiveMessagePushNotificationUseCaseProvider,
      Provider<ReceiveDeleteMessagePushNotificationUseCase> receiveDeleteMessagePushNotificationUseCaseProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new FCMMessagingService_MembersInjector(pushNotificationModelProvider, callApiServiceProvider, userPreferencesRepositoryProvider, receiveMessagePushNotificationUseCaseProvider, receiveDeleteMessagePushNotificationUseCaseProvider, premiumRepositoryProvider);
  }

  @Override
  public void injectMembers(FCMMessagingService instance) {
    // Each provider is queried once per injected instance, in the order below. If a provider
    // throws, injection stops partway and the later fields stay unset.
    injectPushNotificationModel(instance, pushNotificationModelProvider.get());
    injectCallApiService(instance, callApiServiceProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectReceiveMessagePushNotificationUseCase(instance, receiveMessagePushNotificationUseCaseProvider.get());
    injectReceiveDeleteMessagePushNotificationUseCase(instance, receiveDeleteMessagePushNotificationUseCaseProvider.get());
    injectPremiumRepository(instance, premiumRepositoryProvider.get());
  }

  public static void injectPushNotificationModel(FCMMessagingService instance,
      PushNotificationModel pushNotificationModel) {
    // Overwrites any earlier value, so calling injectMembers twice replaces every field with fresh
    // provider results.
    instance.pushNotificationModel = pushNotificationModel;
  }

  public static void injectCallApiService(FCMMessagingService instance,
      CallApiService callApiService) {
    instance.callApiService = callApiService;
  }

  public static void injectUserPreferencesRepository(FCMMessagingService instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  public static void injectReceiveMessagePushNotificationUseCase(FCMMessagingService instance,
      ReceiveMessagePushNotificationUseCase receiveMessagePushNotificationUseCase) {
    instance.receiveMessagePushNotificationUseCase = receiveMessagePushNotificationUseCase;
  }

  public static void injectReceiveDeleteMessagePushNotificationUseCase(FCMMessagingService instance,
      ReceiveDeleteMessagePushNotificationUseCase receiveDeleteMessagePushNotificationUseCase) {
    instance.receiveDeleteMessagePushNotificationUseCase = receiveDeleteMessagePushNotificationUseCase;
  }

  public static void injectPremiumRepository(FCMMessagingService instance,
      PremiumRepository premiumRepository) {
    // When reached through injectMembers, this is the last of the six assignments, and the service
    // then has every dependency populated.
    instance.premiumRepository = premiumRepository;
  }
}
