/*
 * Builds ReceiveMessageMqttUseCase from four collaborators: the message repository, the talk
 * repository, and the message and notification count repositories. Among these factories it is the
 * only one that combines MessageRepository with TalkRepository. The providers are stored at
 * construction and resolved in get(), and newInstance forwards the results to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository;

public final class ReceiveMessageMqttUseCase_Factory implements Factory<ReceiveMessageMqttUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public ReceiveMessageMqttUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public ReceiveMessageMqttUseCase get() {
    // Providers are resolved in constructor order: message repository, talk repository, message
    // count repository, then notification count repository. Nothing is resolved before the first
    // get() call.
    return newInstance(messageRepositoryProvider.get(), talkRepositoryProvider.get(), messageCountRepositoryProvider.get(), notificationCountRepositoryProvider.get());
  }

  public static ReceiveMessageMqttUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new ReceiveMessageMqttUseCase_Factory(messageRepositoryProvider, talkRepositoryProvider, messageCountRepositoryProvider, notificationCountRepositoryProvider);
  }

  public static ReceiveMessageMqttUseCase newInstance(MessageRepository messageRepository,
      TalkRepository talkRepository, MessageCountRepository messageCountRepository,
      NotificationCountRepository notificationCountRepository) {
    // Each call constructs a new use case, and the factory caches nothing.
    return new ReceiveMessageMqttUseCase(messageRepository, talkRepository, messageCountRepository, notificationCountRepository);
  }
}
