/*
 * Builds DeleteMessageUseCase from two dependencies, the API service and the message repository.
 * Both providers are stored at construction; get() resolves them and passes them to newInstance,
 * which calls the use case constructor with the arguments in that order.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public DeleteMessageUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    // The service provider is resolved before the repository provider, and both are asked anew for
    // each use case built.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new DeleteMessageUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider);
  }

  public static DeleteMessageUseCase newInstance(MessageApiService messageApiService,
      MessageRepository messageRepository) {
    // The arguments follow the constructor's parameter order, service first and repository second.
    return new DeleteMessageUseCase(messageApiService, messageRepository);
  }
}
