/*
 * Builds ResendLocationUseCase objects for Dagger from two providers, a message API service and a
 * message repository. get() resolves both and passes them to newInstance, which calls the use
 * case's constructor. create() wraps the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;

public final class ResendLocationUseCase_Factory implements Factory<ResendLocationUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public ResendLocationUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ResendLocationUseCase get() {
    // Each call yields a new use case. The API service provider is read before the repository
    // provider.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get());
  }

  public static ResendLocationUseCase_Factory create(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ResendLocationUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider);
  }

  public static ResendLocationUseCase newInstance(MessageApiService messageApiService, MessageRepository messageRepository) {
    return new ResendLocationUseCase(messageApiService, messageRepository);
  }
}
