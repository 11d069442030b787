/*
 * Assigns the repository's AppStatus and Database fields from providers. injectMembers gets each
 * value once per call, AppStatus first and then Database.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class DomesticPopularUserRepository_MembersInjector implements MembersInjector<DomesticPopularUserRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public DomesticPopularUserRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<DomesticPopularUserRepository> create(
      Provider<AppStatus> appStatusProvider, Provider<Database> databaseProvider) {
    return new DomesticPopularUserRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  /**
   * Both providers are queried on every call, so injecting a second repository may or may not give
   * it the same Database, depending on their scoping.
   */
  @Override
  public void injectMembers(DomesticPopularUserRepository instance) {
    injectAppStatus(instance, appStatusProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * The static setters assign the package-private fields directly, so those fields must stay
   * visible within the package.
   */
  public static void injectAppStatus(DomesticPopularUserRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectDatabase(DomesticPopularUserRepository instance, Database database) {
    instance.database = database;
  }
}
