/*
 * Fills the database field of an already built MessageRepository with a Database from a Provider,
 * following Dagger's MembersInjector contract.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class MessageRepository_MembersInjector implements MembersInjector<MessageRepository> {
  private final Provider<Database> databaseProvider;

  public MessageRepository_MembersInjector(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Factory with the same effect as the constructor; the provider is kept, not queried, until
   * injection runs.
   */
  public static MembersInjector<MessageRepository> create(Provider<Database> databaseProvider) {
    return new MessageRepository_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(MessageRepository instance) {
    // The provider is asked anew on every call, so whether instances share one Database depends on
    // how that provider is scoped.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(MessageRepository instance, Database database) {
    instance.database = database;
  }
}
