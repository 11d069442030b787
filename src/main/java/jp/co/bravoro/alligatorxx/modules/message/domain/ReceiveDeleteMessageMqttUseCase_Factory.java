/*
 * Builds ReceiveDeleteMessageMqttUseCase from the message repository and the message and
 * notification count repositories. The three providers are captured at construction, resolved in
 * get(), and passed through newInstance to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class ReceiveDeleteMessageMqttUseCase_Factory implements Factory<ReceiveDeleteMessageMqttUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public ReceiveDeleteMessageMqttUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public ReceiveDeleteMessageMqttUseCase get() {
    // The order here is message repository, message count repository, then notification count
    // repository. The push-notification delete factory takes the first two in the opposite order,
    // so arguments cannot be copied across between the two.
    return newInstance(messageRepositoryProvider.get(), messageCountRepositoryProvider.get(), notificationCountRepositoryProvider.get());
  }

  public static ReceiveDeleteMessageMqttUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new ReceiveDeleteMessageMqttUseCase_Factory(messageRepositoryProvider, messageCountRepositoryProvider, notificationCountRepositoryProvider);
  }

  public static ReceiveDeleteMessageMqttUseCase newInstance(MessageRepository messageRepository,
      MessageCountRepository messageCountRepository,
      NotificationCountRepository notificationCountRepository) {
    // Each get() builds a separate use case, and the repositories it receives are whatever their
    // providers return at that moment.
    return new ReceiveDeleteMessageMqttUseCase(messageRepository, messageCountRepository, notificationCountRepository);
  }
}
