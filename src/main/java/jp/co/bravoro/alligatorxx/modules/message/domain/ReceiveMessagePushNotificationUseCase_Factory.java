package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class ReceiveMessagePushNotificationUseCase_Factory implements Factory<ReceiveMessagePushNotificationUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public ReceiveMessagePushNotificationUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public ReceiveMessagePushNotificationUseCase get() {
    return newInstance(messageRepositoryProvider.get(), messageCountRepositoryProvider.get(), notificationCountRepositoryProvider.get());
  }

  public static ReceiveMessagePushNotificationUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new ReceiveMessagePushNotificationUseCase_Factory(messageRepositoryProvider, messageCountRepositoryProvider, notificationCountRepositoryProvider);
  }

  public static ReceiveMessagePushNotificationUseCase newInstance(MessageRepository messageRepository, MessageCountRepository messageCountRepository, NotificationCountRepository notificationCountRepository) {
    return new ReceiveMessagePushNotificationUseCase(messageRepository, messageCountRepository, notificationCountRepository);
  }
}
