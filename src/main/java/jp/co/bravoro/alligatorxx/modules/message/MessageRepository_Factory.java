/*
 * Supplies MessageRepository instances to Dagger. get() reads a Database from the stored provider
 * and passes it to newInstance, so each get() call constructs a new MessageRepository.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<Database> databaseProvider;

  public MessageRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageRepository get() {
    // The Database is resolved here, at get() time, not when the factory is built, so the provider
    // decides which instance each repository receives.
    return newInstance(databaseProvider.get());
  }

  public static MessageRepository_Factory create(Provider<Database> databaseProvider) {
    return new MessageRepository_Factory(databaseProvider);
  }

  public static MessageRepository newInstance(Database database) {
    return new MessageRepository(database);
  }
}
