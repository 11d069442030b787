/*
 * Builds ReadTalkUseCase from four collaborators drawn from three modules: the message API
 * service, the talk repository, and the message and notification count repositories. get()
 * resolves each stored provider, and newInstance passes the results to the constructor. The same
 * MessageCountRepository and NotificationCountRepository types are injected into the MQTT and
 * push-notification receive use cases, so whether those use cases share count state depends on how
 * these repository bindings are scoped.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository;

public final class ReadTalkUseCase_Factory implements Factory<ReadTalkUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public ReadTalkUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public ReadTalkUseCase get() {
    // The resolution order is service, talk repository, message count repository, then
    // notification count repository, matching the constructor parameters.
    return newInstance(messageApiServiceProvider.get(), talkRepositoryProvider.get(), messageCountRepositoryProvider.get(), notificationCountRepositoryProvider.get());
  }

  public static ReadTalkUseCase_Factory create(
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new ReadTalkUseCase_Factory(messageApiServiceProvider, talkRepositoryProvider, messageCountRepositoryProvider, notificationCountRepositoryProvider);
  }

  public static ReadTalkUseCase newInstance(MessageApiService messageApiService,
      TalkRepository talkRepository, MessageCountRepository messageCountRepository,
      NotificationCountRepository notificationCountRepository) {
    // A new ReadTalkUseCase is created on every call; the factory keeps only providers, not
    // results.
    return new ReadTalkUseCase(messageApiService, talkRepository, messageCountRepository, notificationCountRepository);
  }
}
