/*
 * Creates PhraseRepository objects from a provider of the app's Database. get takes a Database
 * from the provider on every call and passes it to newInstance. create wraps a provider in a new
 * factory, and newInstance lets callers that hold a Database build the repository directly.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class PhraseRepository_Factory implements Factory<PhraseRepository> {
  private final Provider<Database> databaseProvider;

  public PhraseRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhraseRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static PhraseRepository_Factory create(Provider<Database> databaseProvider) {
    return new PhraseRepository_Factory(databaseProvider);
  }

  public static PhraseRepository newInstance(Database database) {
    return new PhraseRepository(database);
  }
}
