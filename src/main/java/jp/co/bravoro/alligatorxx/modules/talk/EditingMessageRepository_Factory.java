/*
 * Dagger factory that builds an EditingMessageRepository by calling its constructor with the
 * Database fetched from the injected provider on each get. create and newInstance are static entry
 * points for building the factory and the repository.
 */
package jp.co.bravoro.alligatorxx.modules.talk;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class EditingMessageRepository_Factory implements Factory<EditingMessageRepository> {
  private final Provider<Database> databaseProvider;

  public EditingMessageRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EditingMessageRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static EditingMessageRepository_Factory create(Provider<Database> databaseProvider) {
    return new EditingMessageRepository_Factory(databaseProvider);
  }

  public static EditingMessageRepository newInstance(Database database) {
    return new EditingMessageRepository(database);
  }
}
