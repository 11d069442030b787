/*
 * Fills the repository's injected fields from providers. injectMembers takes an AppStatus and a
 * Database from their providers and assigns them in that order, through static helpers that write
 * the package-private fields directly.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

/**
 * One injector can be reused for any number of repository instances, and each call draws fresh
 * values from the providers.
 */
public final class InternationalPopularUserRepository_MembersInjector implements MembersInjector<InternationalPopularUserRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public InternationalPopularUserRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Factory that wraps the two providers in a new injector.
   */
  public static MembersInjector<InternationalPopularUserRepository> create(
      Provider<AppStatus> appStatusProvider, Provider<Database> databaseProvider) {
    return new InternationalPopularUserRepository_MembersInjector(appStatusProvider, 
        databaseProvider);
  }

  @Override
  public void injectMembers(InternationalPopularUserRepository instance) {
    injectAppStatus(instance, appStatusProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppStatus(InternationalPopularUserRepository instance,
      AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  /**
   * Direct field assignment, possible because the database field is package-private in the same
   * package.
   */
  public static void injectDatabase(InternationalPopularUserRepository instance,
      Database database) {
    instance.database = database;
  }
}
