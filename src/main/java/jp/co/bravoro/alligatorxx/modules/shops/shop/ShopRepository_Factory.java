/*
 * Builds ShopRepository objects for a Dagger graph. create keeps the two providers, and each get
 * call builds a new repository and then sets appStatus and database from them.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public ShopRepository_Factory(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShopRepository get() {
    // The constructor has already run DaggerShopComponent injection, so the provider values set
    // next overwrite those fields.
    ShopRepository instance = newInstance();
    ShopRepository_MembersInjector.injectAppStatus(instance, appStatusProvider.get());
    ShopRepository_MembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  public static ShopRepository_Factory create(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    return new ShopRepository_Factory(appStatusProvider, databaseProvider);
  }

  /**
   * Only constructs; no field is set from the providers here.
   */
  public static ShopRepository newInstance() {
    return new ShopRepository();
  }
}
