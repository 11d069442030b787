/*
 * Builds SendLocationUseCase objects for Dagger from three providers: a message API service, a
 * message repository and a user preferences repository. create wraps the providers in a factory,
 * and get reads each provider and passes the results to newInstance, which calls the constructor.
 * The factory keeps no instance of its own, so whether repeated gets share dependencies depends
 * only on the providers.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;

public final class SendLocationUseCase_Factory implements Factory<SendLocationUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SendLocationUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SendLocationUseCase get() {
    // Each call reads all three providers again and builds a new use case, in the same argument
    // order as the constructor.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static SendLocationUseCase_Factory create(
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SendLocationUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold the dependencies; it skips the providers entirely,
   * and its argument order must stay in step with the SendLocationUseCase constructor.
   */
  public static SendLocationUseCase newInstance(MessageApiService messageApiService,
      MessageRepository messageRepository, UserPreferencesRepository userPreferencesRepository) {
    return new SendLocationUseCase(messageApiService, messageRepository, userPreferencesRepository);
  }
}
