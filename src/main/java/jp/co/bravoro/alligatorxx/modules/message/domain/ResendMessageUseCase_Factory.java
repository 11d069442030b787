/*
 * Builds ResendMessageUseCase objects for Dagger from three providers: a message API service, a
 * message repository and an editing-message repository. The constructor and create() only store
 * the providers. Each get() resolves all three in that order and passes the results to
 * newInstance, which invokes the use case's constructor. newInstance also serves callers that
 * already hold the three objects.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageRepository;

public final class ResendMessageUseCase_Factory implements Factory<ResendMessageUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<EditingMessageRepository> editingMessageRepositoryProvider;

  public ResendMessageUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.editingMessageRepositoryProvider = editingMessageRepositoryProvider;
  }

  @Override
  public ResendMessageUseCase get() {
    // A new ResendMessageUseCase comes back on every call. The providers are asked only now, so a
    // provider that fails or is null surfaces here rather than when the factory was made.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get(), editingMessageRepositoryProvider.get());
  }

  public static ResendMessageUseCase_Factory create(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<EditingMessageRepository> editingMessageRepositoryProvider) {
    return new ResendMessageUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider, editingMessageRepositoryProvider);
  }

  public static ResendMessageUseCase newInstance(MessageApiService messageApiService, MessageRepository messageRepository, EditingMessageRepository editingMessageRepository) {
    return new ResendMessageUseCase(messageApiService, messageRepository, editingMessageRepository);
  }
}
