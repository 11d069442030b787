/*
 * Builds HelpRepository instances from a HelpApiService and the Database. Both are taken from
 * providers when get() is called, not when the factory is made. create() only stores the
 * providers. newInstance calls the repository constructor directly for callers that already hold
 * both dependencies. Each get() constructs a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.help.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.help.api.HelpApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<HelpApiService> helpApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public HelpRepository_Factory(Provider<HelpApiService> helpApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.helpApiServiceProvider = helpApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HelpRepository get() {
    return newInstance(helpApiServiceProvider.get(), databaseProvider.get());
  }

  public static HelpRepository_Factory create(Provider<HelpApiService> helpApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new HelpRepository_Factory(helpApiServiceProvider, databaseProvider);
  }

  public static HelpRepository newInstance(HelpApiService helpApiService, Database database) {
    return new HelpRepository(helpApiService, database);
  }
}
