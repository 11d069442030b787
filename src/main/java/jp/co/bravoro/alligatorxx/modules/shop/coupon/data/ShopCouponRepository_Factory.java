/*
 * Supplies ShopCouponRepository instances to Dagger. Each get() call pulls the Database from the
 * held provider and builds a new repository around it, so repositories are never reused, while the
 * sharing of the Database depends on that provider's binding.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopCouponRepository_Factory implements Factory<ShopCouponRepository> {
  private final Provider<Database> databaseProvider;

  public ShopCouponRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShopCouponRepository get() {
    // The provider is resolved lazily here, not in the constructor, so the database is only looked
    // up once a repository is actually requested.
    return newInstance(databaseProvider.get());
  }

  public static ShopCouponRepository_Factory create(Provider<Database> databaseProvider) {
    return new ShopCouponRepository_Factory(databaseProvider);
  }

  public static ShopCouponRepository newInstance(Database database) {
    return new ShopCouponRepository(database);
  }
}
