/*
 * Builds ReceiveDeleteMessagePushNotificationUseCase from the same three repository types as the
 * MQTT delete use case: the message count, message and notification count repositories. get()
 * resolves the stored providers, and newInstance hands the results to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class ReceiveDeleteMessagePushNotificationUseCase_Factory implements Factory<ReceiveDeleteMessagePushNotificationUseCase> {
  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public ReceiveDeleteMessagePushNotificationUseCase_Factory(
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public ReceiveDeleteMessagePushNotificationUseCase get() {
    // The message count repository comes first, then the message repository, then the notification
    // count repository. This mirrors this constructor and differs from
    // ReceiveDeleteMessageMqttUseCase, which takes the message repository first.
    return newInstance(messageCountRepositoryProvider.get(), messageRepositoryProvider.get(), notificationCountRepositoryProvider.get());
  }

  public static ReceiveDeleteMessagePushNotificationUseCase_Factory create(
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new ReceiveDeleteMessagePushNotificationUseCase_Factory(messageCountRepositoryProvider, messageRepositoryProvider, notificationCountRepositoryProvider);
  }

  public static ReceiveDeleteMessagePushNotificationUseCase newInstance(
      MessageCountRepository messageCountRepository, MessageRepository messageRepository,
      NotificationCountRepository notificationCountRepository) {
    // A mismatched argument order would not compile, since each parameter has its own type, and
    // the factory performs no conversion or null check here.
    return new ReceiveDeleteMessagePushNotificationUseCase(messageCountRepository, messageRepository, notificationCountRepository);
  }
}
