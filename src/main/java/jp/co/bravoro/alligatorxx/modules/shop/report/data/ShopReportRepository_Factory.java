/*
 * Creates ShopReportRepository objects around the app's Database. get() fetches the database from
 * its provider on each call and hands it to newInstance. create only wraps the provider and does
 * not touch the database.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ShopReportRepository_Factory implements Factory<ShopReportRepository> {
  private final Provider<Database> databaseProvider;

  public ShopReportRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShopReportRepository get() {
    // A new repository is built on every call, because nothing is cached in this factory.
    return newInstance(databaseProvider.get());
  }

  public static ShopReportRepository_Factory create(Provider<Database> databaseProvider) {
    return new ShopReportRepository_Factory(databaseProvider);
  }

  public static ShopReportRepository newInstance(Database database) {
    return new ShopReportRepository(database);
  }
}
