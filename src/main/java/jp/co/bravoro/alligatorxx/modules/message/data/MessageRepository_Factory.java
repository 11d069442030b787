/*
 * Builds MessageRepository around the Database: the factory keeps a Database provider, get()
 * resolves it, and newInstance passes the result to the repository constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.data;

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
    // The database is fetched on each call rather than at factory construction, so the provider is
    // not touched until a repository is first requested.
    return newInstance(databaseProvider.get());
  }

  public static MessageRepository_Factory create(Provider<Database> databaseProvider) {
    return new MessageRepository_Factory(databaseProvider);
  }

  public static MessageRepository newInstance(Database database) {
    return new MessageRepository(database);
  }
}
