/*
 * Builds HowlingReportRepository instances for Dagger from a provider of Database. Each get call
 * asks the provider for a database and passes it to newInstance, which creates a new repository.
 * The static create and newInstance let callers build the factory or the repository directly.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HowlingReportRepository_Factory implements Factory<HowlingReportRepository> {
  private final Provider<Database> databaseProvider;

  public HowlingReportRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HowlingReportRepository get() {
    // The provider is queried on every call instead of once in the constructor.
    return newInstance(databaseProvider.get());
  }

  public static HowlingReportRepository_Factory create(Provider<Database> databaseProvider) {
    return new HowlingReportRepository_Factory(databaseProvider);
  }

  public static HowlingReportRepository newInstance(Database database) {
    return new HowlingReportRepository(database);
  }
}
