/*
 * Builds GetMessageUseCase from four collaborators: the Database, the message repository, the API
 * service and the MessageCountRepository. The factory stores one provider for each, and get()
 * resolves all four and passes them through newInstance into the constructor. The use case
 * receives the Database directly as well as the MessageRepository, whose own factory is also built
 * from a Database provider.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;

public final class GetMessageUseCase_Factory implements Factory<GetMessageUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  public GetMessageUseCase_Factory(Provider<Database> databaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
  }

  @Override
  public GetMessageUseCase get() {
    // Providers are resolved left to right in constructor order: database, message repository, API
    // service, count repository. None is touched until get() is called, and the factory keeps none
    // of the results.
    return newInstance(databaseProvider.get(), messageRepositoryProvider.get(), messageApiServiceProvider.get(), messageCountRepositoryProvider.get());
  }

  public static GetMessageUseCase_Factory create(Provider<Database> databaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider) {
    return new GetMessageUseCase_Factory(databaseProvider, messageRepositoryProvider, messageApiServiceProvider, messageCountRepositoryProvider);
  }

  public static GetMessageUseCase newInstance(Database database,
      MessageRepository messageRepository, MessageApiService messageApiService,
      MessageCountRepository messageCountRepository) {
    // The argument order must match the GetMessageUseCase constructor. All four parameters have
    // distinct types, so a reordering here would fail to compile rather than pass the wrong
    // object.
    return new GetMessageUseCase(database, messageRepository, messageApiService, messageCountRepository);
  }
}
