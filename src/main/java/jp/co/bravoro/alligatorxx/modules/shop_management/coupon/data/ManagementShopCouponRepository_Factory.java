/*
 * Creates ManagementShopCouponRepository objects from a Database provider. get resolves the
 * provider on each call and passes the result to newInstance, which calls the repository
 * constructor. Nothing is cached, so repeated calls share a Database only if the provider returns
 * the same one.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ManagementShopCouponRepository_Factory implements Factory<ManagementShopCouponRepository> {
  private final Provider<Database> databaseProvider;

  public ManagementShopCouponRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ManagementShopCouponRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static ManagementShopCouponRepository_Factory create(Provider<Database> databaseProvider) {
    return new ManagementShopCouponRepository_Factory(databaseProvider);
  }

  public static ManagementShopCouponRepository newInstance(Database database) {
    return new ManagementShopCouponRepository(database);
  }
}
