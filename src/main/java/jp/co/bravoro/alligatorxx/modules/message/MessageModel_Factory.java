/*
 * Builds MessageModel instances for Dagger from five providers: the message API service, the
 * message repository, the sent-image history repository, the message count model and the
 * notification count repository. get pulls one value from each provider and passes them to
 * newInstance in constructor order.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModel_Factory implements Factory<MessageModel> {
  // The providers themselves are held, not their values, so every get call asks each provider
  // again. Whether that returns a new object or a shared one depends on how that provider is
  // bound.
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider;

  private final Provider<MessageCountModel> messageCountModelProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public MessageModel_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<MessageCountModel> messageCountModelProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.sendImageHistoryRepositoryProvider = sendImageHistoryRepositoryProvider;
    this.messageCountModelProvider = messageCountModelProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public MessageModel get() {
    // Argument order must match the MessageModel constructor; each provider is called exactly once
    // per get.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get(), sendImageHistoryRepositoryProvider.get(), messageCountModelProvider.get(), notificationCountRepositoryProvider.get());
  }

  // Static shortcut equal to calling the constructor with the same five providers.
  public static MessageModel_Factory create(
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<MessageCountModel> messageCountModelProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new MessageModel_Factory(messageApiServiceProvider, messageRepositoryProvider, sendImageHistoryRepositoryProvider, messageCountModelProvider, notificationCountRepositoryProvider);
  }

  // Builds a MessageModel directly from ready values, bypassing any providers.
  public static MessageModel newInstance(MessageApiService messageApiService,
      MessageRepository messageRepository, SendImageHistoryRepository sendImageHistoryRepository,
      MessageCountModel messageCountModel,
      NotificationCountRepository notificationCountRepository) {
    return new MessageModel(messageApiService, messageRepository, sendImageHistoryRepository, messageCountModel, notificationCountRepository);
  }
}
