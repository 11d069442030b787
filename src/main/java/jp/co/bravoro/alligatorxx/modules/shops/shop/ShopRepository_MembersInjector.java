/*
 * Sets ShopRepository's appStatus and database fields from two providers. It can inject through an
 * instance, or through the static setters, which take values the caller already has.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ShopRepository_MembersInjector implements MembersInjector<ShopRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public ShopRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<ShopRepository> create(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    return new ShopRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  @Override
  public void injectMembers(ShopRepository instance) {
    // Calls each provider once per injection, with appStatus set before database; whether the
    // objects are shared depends on the providers.
    injectAppStatus(instance, appStatusProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Writes the field directly, so appStatus and database must stay visible within the package;
   * making them private would break this class.
   */
  public static void injectAppStatus(ShopRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectDatabase(ShopRepository instance, Database database) {
    instance.database = database;
  }
}
