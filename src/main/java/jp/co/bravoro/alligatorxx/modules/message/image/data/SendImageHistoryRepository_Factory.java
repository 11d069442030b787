/*
 * Gives Dagger SendImageHistoryRepository objects, each built from the Database that the provider
 * returns; create wraps the provider, and newInstance is the direct constructor call.
 */
package jp.co.bravoro.alligatorxx.modules.message.image.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class SendImageHistoryRepository_Factory implements Factory<SendImageHistoryRepository> {
  private final Provider<Database> databaseProvider;

  public SendImageHistoryRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SendImageHistoryRepository get() {
    // The provider is read on each call, so every get constructs a new repository around whatever
    // Database it yields.
    return newInstance(databaseProvider.get());
  }

  public static SendImageHistoryRepository_Factory create(Provider<Database> databaseProvider) {
    return new SendImageHistoryRepository_Factory(databaseProvider);
  }

  public static SendImageHistoryRepository newInstance(Database database) {
    return new SendImageHistoryRepository(database);
  }
}
