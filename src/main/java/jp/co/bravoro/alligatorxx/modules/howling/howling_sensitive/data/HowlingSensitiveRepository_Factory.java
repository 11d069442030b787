/*
 * Builds HowlingSensitiveRepository instances for Dagger from a provider of Database. Each get
 * call fetches a database from the provider and passes it to newInstance, which creates a new
 * repository. The static create builds the factory from a provider.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HowlingSensitiveRepository_Factory implements Factory<HowlingSensitiveRepository> {
  private final Provider<Database> databaseProvider;

  public HowlingSensitiveRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HowlingSensitiveRepository get() {
    // The provider is called on each get, so the database instance comes from whatever scope the
    // provider applies.
    return newInstance(databaseProvider.get());
  }

  public static HowlingSensitiveRepository_Factory create(Provider<Database> databaseProvider) {
    return new HowlingSensitiveRepository_Factory(databaseProvider);
  }

  public static HowlingSensitiveRepository newInstance(Database database) {
    return new HowlingSensitiveRepository(database);
  }
}
