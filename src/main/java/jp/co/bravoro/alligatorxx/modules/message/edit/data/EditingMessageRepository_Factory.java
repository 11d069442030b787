/*
 * Gives Dagger EditingMessageRepository objects, each built from the Database that the provider
 * returns; create wraps the provider, and newInstance is the direct constructor call.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.data;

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
    // The provider is read on each call, so every get constructs a new repository around whatever
    // Database it yields.
    return newInstance(databaseProvider.get());
  }

  public static EditingMessageRepository_Factory create(Provider<Database> databaseProvider) {
    return new EditingMessageRepository_Factory(databaseProvider);
  }

  public static EditingMessageRepository newInstance(Database database) {
    return new EditingMessageRepository(database);
  }
}
