/*
 * Builds SendMessageUseCase objects for Dagger from four providers: a message API service, a
 * message repository, an editing-message repository and a user preferences repository. create
 * wraps the providers in a factory, and get reads every provider and hands the values to
 * newInstance, which calls the constructor. Nothing is cached here, so every get returns a fresh
 * use case. Any sharing of dependencies between those use cases comes from the providers.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository;

public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<EditingMessageRepository> editingMessageRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SendMessageUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<EditingMessageRepository> editingMessageRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.editingMessageRepositoryProvider = editingMessageRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // All four providers are read on every call, in constructor order: API service, message
    // repository, editing-message repository, then preferences.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get(), editingMessageRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static SendMessageUseCase_Factory create(
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<EditingMessageRepository> editingMessageRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SendMessageUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider, editingMessageRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Static constructor path that bypasses providers; if the SendMessageUseCase constructor gains,
   * loses or reorders a parameter, this signature and get must change with it.
   */
  public static SendMessageUseCase newInstance(MessageApiService messageApiService,
      MessageRepository messageRepository, EditingMessageRepository editingMessageRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new SendMessageUseCase(messageApiService, messageRepository, editingMessageRepository, userPreferencesRepository);
  }
}
