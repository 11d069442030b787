/*
 * Creates ReceiveIncomingCallMqttUseCase from a MessageCountRepository and a
 * NotificationCountRepository. Both providers are stored when the factory is built, and each get()
 * asks each provider for an instance and passes the two results to newInstance. newInstance then
 * calls the use case constructor in the same argument order.
 */
package jp.co.bravoro.alligatorxx.modules.call.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class ReceiveIncomingCallMqttUseCase_Factory implements Factory<ReceiveIncomingCallMqttUseCase> {
  /**
   * Holding a Provider rather than the repository defers resolution until get() runs, so building
   * the factory resolves nothing.
   */
  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public ReceiveIncomingCallMqttUseCase_Factory(
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public ReceiveIncomingCallMqttUseCase get() {
    // The message count repository goes first and the notification count repository second,
    // matching the constructor. The two types differ, so swapping them would not compile.
    return newInstance(messageCountRepositoryProvider.get(), notificationCountRepositoryProvider.get());
  }

  public static ReceiveIncomingCallMqttUseCase_Factory create(
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new ReceiveIncomingCallMqttUseCase_Factory(messageCountRepositoryProvider, notificationCountRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both repositories. get()
   * also ends here.
   */
  public static ReceiveIncomingCallMqttUseCase newInstance(MessageCountRepository messageCountRepository,
      NotificationCountRepository notificationCountRepository) {
    return new ReceiveIncomingCallMqttUseCase(messageCountRepository, notificationCountRepository);
  }
}
